package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Strongly-typed binding wrapper for a layout holding a single image view.
 */
public abstract class ImageLayoutBinding extends ViewDataBinding {
    public final ImageView ivLogo;

    /**
     * The only view exposed. _localFieldCount is passed straight through to ViewDataBinding.
     */
    public ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }
}
