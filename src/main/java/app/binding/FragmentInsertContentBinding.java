/*
 * Wraps the content and destination picker layout: inflate builds the tree, the private
 * constructor looks up each child by id once, and callers read the final fields. The layout mixes
 * plain views, a RecyclerView list and a ComposeView for boards, all under one LinearLayout root
 * that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import co.selnenia.blisskeyboard.R;

/** Views of layout/fragment_insert_content.xml, the content and destination picker sheet. */
public final class FragmentInsertContentBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvInsertTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivCloseArea;
    @NonNull
    public final ImageView ivCreateBoardOrFolder;
    @NonNull
    public final TextView tvCreateBoardOrFolder;
    /**
     * A ComposeView embedded in the XML tree, so Compose content sits in the same layout as the
     * RecyclerView below.
     */
    @NonNull
    public final ComposeView composeBoards;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView tvSelectedAmount;
    @NonNull
    public final TextView tvClearSelection;
    @NonNull
    public final TextView tvInsert;

    /**
     * Private, so it is reached only through inflate, with the layout's root already resolved.
     */
    private FragmentInsertContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.tvInsertTitle = rootView.findViewById(R.id.tv_insert_title);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.ivCloseArea = rootView.findViewById(R.id.iv_close_area);
        this.ivCreateBoardOrFolder = rootView.findViewById(R.id.iv_create_board_or_folder);
        this.tvCreateBoardOrFolder = rootView.findViewById(R.id.tv_create_board_or_folder);
        this.composeBoards = rootView.findViewById(R.id.compose_boards);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.bottomLine = rootView.findViewById(R.id.bottom_line);
        this.bottomBar = rootView.findViewById(R.id.bottom_bar);
        this.tvSelectedAmount = rootView.findViewById(R.id.tv_selected_amount);
        this.tvClearSelection = rootView.findViewById(R.id.tv_clear_selection);
        this.tvInsert = rootView.findViewById(R.id.tv_insert);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsertContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent, not the new layout's root.
        View root = inflater.inflate(R.layout.fragment_insert_content, parent, attachToParent);
        if (attachToParent) {
            // Inflating with attach appends the new tree to parent, so its last child is the
            // layout root; for example, a parent with 2 children beforehand holds the root at
            // index 2.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new FragmentInsertContentBinding((LinearLayout) root);
    }
}
