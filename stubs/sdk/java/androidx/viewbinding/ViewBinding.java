// Stand-in for androidx.viewbinding (not served): the interface the hand-kept binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
