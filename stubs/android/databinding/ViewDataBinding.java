// Stand-in for the data-binding runtime (no Gradle here to generate it): the base of the
// hand-written bindings in com.welrenor.app.databinding, whose setters apply their values at once.
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** The setters have already applied every value. */
    public void executePendingBindings() {
    }
}
