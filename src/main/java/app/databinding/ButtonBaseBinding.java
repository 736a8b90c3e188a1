/*
 * Base binding for a layout with a content LinearLayout and a button. The constructor initializes
 * the binding and keeps the content layout in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding
{
    public final LinearLayout contentLayout;


    public ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, Button button)
    {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
