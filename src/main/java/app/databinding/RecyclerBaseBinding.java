/*
 * Base binding for layouts that contain a RecyclerView. The constructor initializes the binding
 * and keeps the list in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;


    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
