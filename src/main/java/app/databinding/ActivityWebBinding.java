/*
 * Keeps the web layout's WebView as a final field, so screens reach it without a lookup; the
 * implementation subclass finds the view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Strongly-typed binding wrapper for the web page screen layout.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final WebView webView;

    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
