/*
 * Fills a navigation drawer's list with the category rows read from the app database when the view
 * is created, and reports the adapter position of a tapped row to whichever listener the host
 * registered. The list is loaded once per onCreateView into drawerListItems, and the inner adapter
 * reads that list for both its row count and each row's title. The listener is read only when a
 * tap happens, so it may be set before or after the view exists.
 */
package activity.ie.com.quaviBex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ie.bean.CategoriesBean;

import ie.com.quaviBex.R;
import ie.com.quaviBex.databinding.NavDrawerRowBinding;

import java.util.ArrayList;

/**
 * Navigation drawer. It lists the stored categories in the order retriveCategory returns them, so
 * the position handed to the listener indexes the host's own retriveCategory list.
 */
public class FragmentDrawer extends Fragment {

    private FragmentDrawerListener drawerListener;
    /**
     * Starts as an empty list, so if the database read in onCreateView throws, getItemCount
     * returns 0 and the drawer shows no rows.
     */
    private ArrayList<CategoriesBean> drawerListItems = new ArrayList<>();

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener, DrawerLayout drawerLayout) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        try {
            drawerListItems = quaviBexApp.db.retriveCategory();
        } catch (Exception ignored) {

        }
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new DrawerAdapter());
        return layout;
    }

    private class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.RowHolder> {

        class RowHolder extends RecyclerView.ViewHolder {
            final NavDrawerRowBinding binding;

            RowHolder(NavDrawerRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(NavDrawerRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.binding.title.setText(drawerListItems.get(position).getsCategory());
            // The position is read from the holder when the click happens, not taken from the bind
            // argument, so a row that has moved since binding still reports where it is now; with
            // no listener set, a tap does nothing.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (drawerListener != null) {
                    drawerListener.onDrawerItemSelected(v, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return drawerListItems.size();
        }
    }
}
