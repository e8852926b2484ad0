/*
 * A numeric keypad for search input: it inflates its own layout, binds eleven key views, and pairs
 * each key with a KeyboardItem by list index. A tap on a key passes that key's item to the
 * registered OnKeyboardClickListener. If no listener is set, the tap is dropped. The digit keys
 * carry letter groups as subtitles, and the final key is the one item marked as delete.
 */
package com.ixdenex.dish.cate.widget.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**搜索键盘
 */

public class SearchKeyboardView extends LinearLayout {

    /**
     * Read when a key is tapped, not when the listener is attached, so it can be set at any time
     * after construction. While it is null, taps do nothing.
     */
    private OnKeyboardClickListener keyboardClickListener;

    public void setKeyboardClickListener(OnKeyboardClickListener keyboardClickListener) {
        this.keyboardClickListener = keyboardClickListener;
    }

    /**
     * Filled by ButterKnife.bind in initView. They stay null until that call has run.
     */
    @BindView(R.id.rl0) RelativeLayout rl0;
    @BindView(R.id.rl1) RelativeLayout rl1;
    @BindView(R.id.rl2) RelativeLayout rl2;
    @BindView(R.id.rl3) RelativeLayout rl3;
    @BindView(R.id.rl4) RelativeLayout rl4;
    @BindView(R.id.rl5) RelativeLayout rl5;
    @BindView(R.id.rl6) RelativeLayout rl6;
    @BindView(R.id.rl7) RelativeLayout rl7;
    @BindView(R.id.rl8) RelativeLayout rl8;
    @BindView(R.id.rl9) RelativeLayout rl9;
    @BindView(R.id.rl_back) RelativeLayout rlBack;

    /**
     * Parallel lists: the view at index i in keyborderViews reports the item at index i in
     * keyboardItems.
     */
    private List<KeyboardItem> keyboardItems;
    private List<View> keyborderViews;

    public SearchKeyboardView(Context context) {
        super(context);
        initView();
    }

    public SearchKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each of the three constructors calls this, so the keypad works whether it is built in code
     * or from XML.
     */
    private void initView() {
        // The layout is attached to this view, so its children become descendants that the bind
        // call below can look up.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_keyboard, this);
        // This has to come after the inflate. Without the inflated children, the lookups would
        // find no views.
        ButterKnife.bind(this);
        keyboardItems = initKeyboardItems();
        // The order here (1 to 9, then 0, then back) must match the order in initKeyboardItems.
        // Changing one list without the other sends the wrong item for a key.
        keyborderViews = new ArrayList<>();
        keyborderViews.add(rl1);
        keyborderViews.add(rl2);
        keyborderViews.add(rl3);
        keyborderViews.add(rl4);
        keyborderViews.add(rl5);
        keyborderViews.add(rl6);
        keyborderViews.add(rl7);
        keyborderViews.add(rl8);
        keyborderViews.add(rl9);
        keyborderViews.add(rl0);
        keyborderViews.add(rlBack);

        for(int i=0;i<keyborderViews.size();i++){

            // Each key's listener gets its own copy of the index, which the anonymous class can
            // capture.
            final int position = i;
            keyborderViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(keyboardClickListener != null){
                        keyboardClickListener.onKeyboardClick(keyboardItems.get(position));
                    }
                }
            });
        }
    }

    /**
     * Builds eleven items in the same order as keyborderViews. For example, index 1 is title "2"
     * with subtitle "ABC", and index 9 is "0" with an empty subtitle.
     */
    private List<KeyboardItem> initKeyboardItems() {
        List<KeyboardItem> list = new ArrayList<KeyboardItem>();
        list.add(new KeyboardItem("1" ," ", false));
        list.add(new KeyboardItem("2" ,"ABC", false));
        list.add(new KeyboardItem("3" ,"DEF", false));
        list.add(new KeyboardItem("4" ,"GHI", false));
        list.add(new KeyboardItem("5" ,"JKL", false));
        list.add(new KeyboardItem("6" ,"MNO", false));
        list.add(new KeyboardItem("7" ,"PQRS", false));
        list.add(new KeyboardItem("8" ,"TUV", false));
        list.add(new KeyboardItem("9" ,"WXYZ", false));
        list.add(new KeyboardItem("0" ,"", false));
        // The only item with isDelete set to true, and it is the one bound to rlBack.
        list.add(new KeyboardItem("退格" ,"", true));
        return list;
    }

    class KeyboardItem{

        private String title;
        private String subTitle;
        private boolean isDelete;

        public KeyboardItem(String title, String subTitle,boolean isDelete){
            this.title = title;
            this.subTitle = subTitle;
            this.isDelete = isDelete;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }
    }

    /**
     * Implemented by the screen that hosts the keypad. It receives the tapped key's item.
     */
    public interface OnKeyboardClickListener {
        void onKeyboardClick(SearchKeyboardView.KeyboardItem item);
    }
}
