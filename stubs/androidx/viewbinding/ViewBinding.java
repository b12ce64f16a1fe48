// Stand-in for the AndroidX ViewBinding interface (the library is not served here).
// Written for this project.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
