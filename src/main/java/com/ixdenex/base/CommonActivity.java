/*
 * Builds its whole layout in code: a title bar with a back arrow and the title text, above a
 * container that fills the rest of the height. On first creation it reads the fragment class from
 * the intent and instantiates it, passing the intent's extras as the fragment's arguments. It then
 * adds the fragment to the container.
 */
package com.ixdenex.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen that shows one fragment under a title bar: the fragment class comes in the extra
 * "node_frag" and the title in "node_title"; the back arrow closes the screen.
 */
public class CommonActivity extends AppCompatActivity {

    public static final String NODE_FRAG = "node_frag";
    public static final String NODE_TITLE = "node_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        TextView back = new TextView(this);
        back.setText("<");
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(NODE_TITLE));
        title.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.addView(back);
        // Width 0 with weight 1 lets the title take all the space to the right of the arrow.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs the container to have an id. A fixed id also lets the
        // fragment manager find the container again after the activity is recreated.
        container.setId(R.id.fl_content);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(NODE_FRAG);
            // If the class is missing or is not a support Fragment, the screen closes at once.
            if (fragmentClass == null || !Fragment.class.isAssignableFrom(fragmentClass)) {
                finish();
                return;
            }
            Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
