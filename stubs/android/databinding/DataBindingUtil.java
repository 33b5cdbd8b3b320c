// Stand-in for the data-binding runtime (no Gradle here to generate it): inflates a layout and
// binds it with the class that data binding names after it (activity_main -> ActivityMainBinding
// in <app package>.databinding, or the class its root's tag "binding/<name>" names), through that
// class's static bind(View).
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    /** Binds a view inflated from a layout whose root is tagged "layout/<name>_0", as data binding tags it. */
    public static <T extends ViewDataBinding> T bind(View root) {
        String tag = (String) root.getTag();
        String layout = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        return bind(root, root.getResources().getIdentifier(layout, "layout", root.getContext().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        String layout = root.getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        if (root.getTag() instanceof String && ((String) root.getTag()).startsWith("binding/")) {
            // a layout whose binding has its own name (data class="...") tags its root "binding/<name>"
            name.append(((String) root.getTag()).substring("binding/".length()));
        } else {
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            name.append("Binding");
        }
        try {
            return (T) Class.forName(name.toString())
                    .getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + layout, e);
        }
    }
}
