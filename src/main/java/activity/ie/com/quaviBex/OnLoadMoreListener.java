/*
 * Callback that UserAdapter calls when scrolling nears the end of its list.
 */
package activity.ie.com.quaviBex;

public interface OnLoadMoreListener {
    void onLoadMore();
}
