/*
 * Implements a custom on-screen keyboard for a login screen. Buttons found in a supplied view type
 * characters into a shared EditText at the cursor. A single instance is created through
 * getInstance and kept in static fields together with the Context, EditText and view, so click
 * handling always writes into the most recently registered EditText. The integer isupper holds the
 * mode: 0 is lowercase, 1 is uppercase and 2 is symbols. onClick both reads isupper to pick the
 * character for a letter key and changes it for the mode keys, then calls one of three relabel
 * methods so the key captions follow the mode. clear drops the static references, after which
 * clicks are ignored until getInstance is called again.
 */
package com.ixdenex.tablet.utils;

import android.app.Instrumentation;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;


/**
 * Acts as the single click listener for every key. Each button id is handled by one switch case in
 * onClick, so adding a key needs a field, a lookup and listener registration in the constructor,
 * and a case in onClick.
 */
public class LoginKeyboardUtil implements View.OnClickListener {


    public boolean isnun = true;

    public Instrumentation m_Instrumentation;

    /**
     * Keyboard mode: 0 lowercase, 1 uppercase, 2 symbols. onClick reads it to choose the character
     * for letter keys, and every mode change sets it before calling the matching relabel method,
     * so captions and typed characters stay in step.
     */
    public int isupper = 0;
    private String input;

    /**
     * These are static, so getInstance can point an existing instance at a new screen. Every
     * insert and delete in onClick goes to ed.
     */
    public static Context act;
    public static EditText ed;
    public static View view;

    /**
     * Singleton created lazily by getInstance and reset by clear; onClick treats null here as
     * "keyboard detached".
     */
    public static LoginKeyboardUtil loginKeyboardUtil;

    /**
     * Picks which image the shift key shows. It flips on each shift press, independently of the
     * isupper branch that follows it.
     */
    private boolean tag = false;

    private KeyboardView keyboardView;
    private Keyboard k1;
    private Keyboard k2;

    public static boolean isClick = true;

    private LoginKeyboardUtil() {
    }

    /**
     * Looks up every key in view by id and registers this instance as its listener. Each id must
     * exist in the layout: findViewById returns null for a missing id, and the next
     * setOnClickListener call would then throw a NullPointerException. The constructor runs only
     * once per singleton, so buttons stay bound to the first view passed in.
     */
    public LoginKeyboardUtil(Context act, EditText edittext, View view) {
      // eventBus is already set here even though it is declared at the bottom, because field
      // initializers run before the constructor body. The Context, not this object, is what gets
      // registered.
      eventBus.register(act);
        LoginKeyboardUtil.act = act;
        LoginKeyboardUtil.ed = edittext;
        LoginKeyboardUtil.view = view;

        k1 = new Keyboard(act, R.xml.symbols);

        // Letter keys. Their captions are rewritten by the three relabel methods, and onClick maps
        // each one to a lowercase, uppercase or symbol character.
        But_Q = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_Q);
        But_Q.setOnClickListener(this);
        But_W = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_W);
        But_W.setOnClickListener(this);
        But_E = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_E);
        But_E.setOnClickListener(this);
        But_R = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_R);
        But_R.setOnClickListener(this);
        But_T = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_T);
        But_T.setOnClickListener(this);
        But_Y = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_Y);
        But_Y.setOnClickListener(this);
        But_U = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_U);
        But_U.setOnClickListener(this);
        But_I = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_I);
        But_I.setOnClickListener(this);
        But_O = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_O);
        But_O.setOnClickListener(this);
        But_P = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_P);
        But_P.setOnClickListener(this);
        But_A = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_A);
        But_A.setOnClickListener(this);
        But_S = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_S);
        But_S.setOnClickListener(this);
        But_D = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_D);
        But_D.setOnClickListener(this);
        But_F = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_F);
        But_F.setOnClickListener(this);
        But_G = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_G);
        But_G.setOnClickListener(this);
        But_H = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_H);
        But_H.setOnClickListener(this);
        But_J = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_J);
        But_J.setOnClickListener(this);
        But_K = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_K);
        But_K.setOnClickListener(this);
        But_L = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_L);
        But_L.setOnClickListener(this);
        But_Z = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_Z);
        But_Z.setOnClickListener(this);
        But_X = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_X);
        But_X.setOnClickListener(this);
        But_C = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_C);
        But_C.setOnClickListener(this);
        But_V = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_V);
        But_V.setOnClickListener(this);
        But_B = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_B);
        But_B.setOnClickListener(this);
        But_N = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_N);
        But_N.setOnClickListener(this);
        But_M = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_M);
        But_M.setOnClickListener(this);
        // Digit keys insert their fixed digit in every mode.
        But_number_9 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_9);
        But_number_9.setOnClickListener(this);
        But_number_8 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_8);
        But_number_8.setOnClickListener(this);
        But_number_7 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_7);
        But_number_7.setOnClickListener(this);
        But_number_6 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_6);
        But_number_6.setOnClickListener(this);
        But_number_5 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_5);
        But_number_5.setOnClickListener(this);
        But_number_4 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_4);
        But_number_4.setOnClickListener(this);
        But_number_3 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_3);
        But_number_3.setOnClickListener(this);
        But_number_2 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_2);
        But_number_2.setOnClickListener(this);
        But_number_1 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_1);
        But_number_1.setOnClickListener(this);
        But_number_0 = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_0);
        But_number_0.setOnClickListener(this);
        But_number_retreat = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_number_retreat);
        But_number_retreat.setOnClickListener(this);
        // The shift key is the only ImageView key. Its image is swapped in onClick rather than its
        // text.
        But_change = (ImageView) LoginKeyboardUtil.view.findViewById(R.id.But_change);
        But_change.setOnClickListener(this);
        // Symbol toggle, space and mode-return keys. These change isupper or insert a space, never
        // a letter.
        BUt_symbol = (Button) LoginKeyboardUtil.view.findViewById(R.id.BUt_symbol);
        BUt_symbol.setOnClickListener(this);
        BUt_blank = (Button) LoginKeyboardUtil.view.findViewById(R.id.BUt_blank);
        BUt_blank.setOnClickListener(this);
        But_return = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_return);
        But_return.setOnClickListener(this);
        // Keys one to nine each insert one fixed punctuation character regardless of isupper.
        But_one = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_one);
        But_one.setOnClickListener(this);
        But_two = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_two);
        But_two.setOnClickListener(this);
        But_three = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_three);
        But_three.setOnClickListener(this);
        But_four = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_four);
        But_four.setOnClickListener(this);
        But_five = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_five);
        But_five.setOnClickListener(this);
        But_six = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_six);
        But_six.setOnClickListener(this);
        But_seven = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_seven);
        But_seven.setOnClickListener(this);
        But_eight = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_eight);
        But_eight.setOnClickListener(this);
        But_nine = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_nine);
        But_nine.setOnClickListener(this);
        // Extra symbol keys that are visible only in symbol mode.
        But_A_tree = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_A_tree);
        But_A_tree.setOnClickListener(this);
        But_A_two = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_A_two);
        But_A_two.setOnClickListener(this);
        But_A_one = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_A_one);
        But_A_one.setOnClickListener(this);
        But_change_three = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_change_three);
        But_change_three.setOnClickListener(this);
        But_change_two = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_change_two);
        But_change_two.setOnClickListener(this);
        But_change_one = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_change_one);
        But_change_one.setOnClickListener(this);

        // Only looked up, with no listener registered; the relabel methods show it alongside the
        // shift key and hide it in symbol mode.
        But_change_null = (Button) LoginKeyboardUtil.view.findViewById(R.id.But_change_null);

        // Two row containers and four spacer views whose visibility is switched between letter
        // layout and symbol layout.
        LinearLayout_one = (LinearLayout) LoginKeyboardUtil.view.findViewById(R.id.LinearLayout_one);
        LinearLayout_two = (LinearLayout) LoginKeyboardUtil.view.findViewById(R.id.LinearLayout_two);
        But_View_One = LoginKeyboardUtil.view.findViewById(R.id.But_View_One);
        But_View_Two = LoginKeyboardUtil.view.findViewById(R.id.But_View_Two);
        But_View_Three = LoginKeyboardUtil.view.findViewById(R.id.But_View_Three);
        But_View_Four = LoginKeyboardUtil.view.findViewById(R.id.But_View_Four);

    }



    /**
     * Returns the shared keyboard, building it on the first call. Later calls do not re-run the
     * constructor or re-register EventBus; they only re-point the static Context, EditText and
     * view. Typing then goes to the new EditText, while the button fields still hold the views
     * found on the first call.
     */
    public static LoginKeyboardUtil getInstance(Context act, EditText edittext, View view) {
        if (loginKeyboardUtil == null)
            loginKeyboardUtil = new LoginKeyboardUtil(act, edittext,
                    view);
        // Done after the null check so a reused instance targets the EditText of the current
        // caller.
        LoginKeyboardUtil.act = act;
        LoginKeyboardUtil.ed = edittext;
        LoginKeyboardUtil.view = view;

        return loginKeyboardUtil;
    }





    /**
     * Letter-key fields. Each one's caption and inserted character depend on isupper.
     */
    private Button But_Q;

    private Button But_W;

    private Button But_E;

    private Button But_R;

    private Button But_T;

    private Button But_Y;

    private Button But_U;

    private Button But_I;

    private Button But_O;

    private Button But_P;

    private Button But_A;

    private Button But_S;

    private Button But_D;

    private Button But_F;

    private Button But_G;

    private Button But_H;

    private Button But_J;

    private Button But_K;

    private Button But_L;

    private Button But_Z;

    private Button But_X;

    private Button But_C;

    private Button But_V;

    private Button But_B;

    private Button But_N;

    private Button But_M;

    /**
     * Digit-key fields; the mode does not affect them.
     */
    private Button But_number_9;
    private Button But_number_8;
    private Button But_number_7;
    private Button But_number_6;
    private Button But_number_5;
    private Button But_number_4;
    private Button But_number_3;
    private Button But_number_2;
    private Button But_number_1;
    private Button But_number_0;
    /**
     * Backspace key: removes the character just before the selection start.
     */
    private Button But_number_retreat;

    /**
     * Shift key; hidden in symbol mode by onchangeKeythree.
     */
    private ImageView But_change;
    private Button BUt_symbol;
    private Button BUt_blank;
    private Button But_return;

    /**
     * Fixed punctuation keys, handled by single-line cases in onClick.
     */
    private Button But_one;
    private Button But_two;
    private Button But_three;
    private Button But_four;
    private Button But_five;
    private Button But_six;
    private Button But_seven;
    private Button But_eight;
    private Button But_nine;

    /**
     * Shown only in symbol mode; they insert closing brace and square brackets.
     */
    private Button But_A_tree;
    private Button But_A_two;
    private Button But_A_one;

    /**
     * Shown only in symbol mode; each inserts one fixed character.
     */
    private Button But_change_three;
    private Button But_change_two;
    private Button But_change_one;
    /**
     * Shown with the shift key in the letter layouts and hidden in symbol mode; it has no
     * listener.
     */
    private Button But_change_null;


    /**
     * Spacers: VISIBLE in symbol mode and INVISIBLE in the letter modes, so they still take space
     * rather than collapsing as GONE would.
     */
    private View But_View_One;
    private View But_View_Two;
    private View But_View_Three;
    private View But_View_Four;
    /**
     * LinearLayout_one is shown in symbol mode and LinearLayout_two in the letter modes; exactly
     * one of them is visible after any relabel call.
     */
    private LinearLayout LinearLayout_one;
    private LinearLayout LinearLayout_two;

    @Override
    public void onClick(View v) {

        // After clear, or before any EditText is set, clicks do nothing instead of throwing on ed.
        if(loginKeyboardUtil==null||ed==null){
            return;
        }
        switch (v.getId()) {
            // Shift: swaps the key image, then toggles isupper between 0 and 1 and relabels. From
            // mode 2 it drops to 0, though it is hidden in that mode.
            case R.id.But_change:
                if (!tag) {

                    tag = true;
                    But_change.setImageResource(R.mipmap.big_case);
                } else {

                    tag = false;
                    But_change.setImageResource(R.mipmap.lower_case);
                }

                // Example: from lowercase (0) a press sets 1 and calls onchangeKey for capitals; a
                // second press sets 0 and calls onchangeKeytwo.
                if (isupper == 0) {
                    isupper = 1;
                    onchangeKey();

                } else {
                    isupper = 0;
                    onchangeKeytwo();

                }
                break;
            // Symbol key: from either letter mode it goes to 2; from 2 it goes back to lowercase,
            // never to uppercase. Example: 1 → 2 → 0.
            case R.id.BUt_symbol:

                if (isupper == 0) {

                    isupper = 2;
                    onchangeKeythree();

                } else if (isupper == 1) {
                    isupper = 2;
                    onchangeKeythree();
                } else {
                    isupper = 0;
                    onchangeKeytwo();

                }


                break;
            // Pattern shared by the letter cases: isupper 1 inserts the capital, 0 the small
            // letter, and any other value the symbol shown on that key in symbol mode. Text is
            // inserted at the selection start, so an active selection range is kept, not replaced.
            case R.id.But_Q:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "Q");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "q");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "~");

                }
                break;
            case R.id.But_W:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "W");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "w");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "`");

                }

                break;
            case R.id.But_E:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "E");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "e");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "!");

                }
                break;
            case R.id.But_R:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "R");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "r");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "@");

                }
                break;
            case R.id.But_T:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "T");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "t");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "#");

                }
                break;
            case R.id.But_Y:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "Y");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "y");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "$");

                }
                break;
            case R.id.But_U:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "U");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "u");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "%");

                }
                break;
            case R.id.But_I:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "I");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "i");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "^");

                }
                break;
            case R.id.But_O:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "O");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "o");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "&");

                }
                break;
            case R.id.But_P:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "P");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "p");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "*");

                }
                break;
            // Only two branches here, unlike the other letters. Any mode other than 1 types the
            // small letter, which is reachable only if the key is clicked while onchangeKeythree
            // has it hidden.
            case R.id.But_A:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "A");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "a");

                }
                break;
            case R.id.But_S:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "S");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "s");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "(");

                }
                break;
            case R.id.But_D:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "D");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "d");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), ")");

                }
                break;
            case R.id.But_F:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "F");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "f");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "_");

                }
                break;
            case R.id.But_G:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "G");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "g");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "-");

                }
                break;
            case R.id.But_H:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "H");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "h");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "+");

                }
                break;
            case R.id.But_J:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "J");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "j");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "=");

                }
                break;
            case R.id.But_K:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "K");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "k");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "{");

                }
                break;
            // Same two-branch form as the A key, because this key is also hidden in symbol mode.
            case R.id.But_L:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "L");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "l");

                }
                break;
            case R.id.But_Z:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "Z");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "z");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), ":");

                }
                break;
            case R.id.But_X:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "X");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "x");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), ";");

                }
                break;
            case R.id.But_C:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "C");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "c");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "“");

                }
                break;
            case R.id.But_V:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "V");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "v");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "'");

                }
                break;
            case R.id.But_B:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "B");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "b");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "<");

                }
                break;
            case R.id.But_N:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "N");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "n");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), ">");

                }
                break;
            case R.id.But_M:

                if (isupper == 1) {
                    ed.getText().insert(ed.getSelectionStart(), "M");

                } else if (isupper == 0) {
                    ed.getText().insert(ed.getSelectionStart(), "m");

                } else {
                    ed.getText().insert(ed.getSelectionStart(), "，");

                }


                break;



            // Fixed-character keys ignore isupper entirely.
            case R.id.But_one:
                ed.getText().insert(ed.getSelectionStart(), "\\");
                break;
            case R.id.But_two:
                ed.getText().insert(ed.getSelectionStart(), "|");
                break;
            case R.id.But_three:
                ed.getText().insert(ed.getSelectionStart(), "、");
                break;
            case R.id.But_four:
                ed.getText().insert(ed.getSelectionStart(), "¥");
                break;
            case R.id.But_five:
                ed.getText().insert(ed.getSelectionStart(), "《");
                break;
            case R.id.But_six:
                ed.getText().insert(ed.getSelectionStart(), "》");
                break;
            case R.id.But_seven:
                ed.getText().insert(ed.getSelectionStart(), "【");
                break;
            case R.id.But_eight:
                ed.getText().insert(ed.getSelectionStart(), "】");
                break;

            case R.id.But_nine:
                ed.getText().insert(ed.getSelectionStart(), ".");
                break;
            // Digits are inserted the same way in every mode.
            case R.id.But_number_9:
                ed.getText().insert(ed.getSelectionStart(), "9");
                break;
            case R.id.But_number_8:
                ed.getText().insert(ed.getSelectionStart(), "8");
                break;
            case R.id.But_number_7:
                ed.getText().insert(ed.getSelectionStart(), "7");
                break;
            case R.id.But_number_6:
                ed.getText().insert(ed.getSelectionStart(), "6");
                break;
            case R.id.But_number_5:
                ed.getText().insert(ed.getSelectionStart(), "5");
                break;
            case R.id.But_number_4:
                ed.getText().insert(ed.getSelectionStart(), "4");
                break;
            case R.id.But_number_3:
                ed.getText().insert(ed.getSelectionStart(), "3");
                break;
            case R.id.But_number_2:
                ed.getText().insert(ed.getSelectionStart(), "2");
                break;
            case R.id.But_number_1:
                ed.getText().insert(ed.getSelectionStart(), "1");
                break;
            case R.id.But_number_0:
                ed.getText().insert(ed.getSelectionStart(), "0");
                break;
            // Backspace deletes the single character before the selection start. Example: text
            // "abc" with cursor at 2 deletes index 1, leaving "ac". With the cursor at 0 or empty
            // text nothing happens. A selected range is not removed, only the character before its
            // start.
            case R.id.But_number_retreat:
                Editable mEditable = ed.getText();
                int start = ed.getSelectionStart();
                if (mEditable != null && mEditable.length() > 0) {
                    if (start > 0) {
                        mEditable.delete(start - 1, start);
                    }
                }

                break;
            // Space is inserted at the cursor like any other character.
            case R.id.BUt_blank:
                ed.getText().insert(ed.getSelectionStart(), " ");
                break;
            // Return key: from lowercase (0) it opens symbols (2); from 1 or 2 it goes to
            // lowercase and also resets the shift image to lower_case. Unlike the shift key it
            // leaves tag unchanged.
            case R.id.But_return:
                if (isupper == 0) {

                    isupper = 2;
                    onchangeKeythree();

                } else {
                    isupper = 0;
                    onchangeKeytwo();
                    But_change.setImageResource(R.mipmap.lower_case);

                }
                break;
            // Symbol-mode extra keys, visible only after onchangeKeythree.
            case R.id.But_A_tree:
                ed.getText().insert(ed.getSelectionStart(), "}");
                break;
            case R.id.But_A_two:
                ed.getText().insert(ed.getSelectionStart(), "[");

                break;
            case R.id.But_A_one:
                ed.getText().insert(ed.getSelectionStart(), "]");
                break;
            // Visible only in symbol mode.
            case R.id.But_change_one:
                ed.getText().insert(ed.getSelectionStart(), "/");
                break;
            case R.id.But_change_two:
                ed.getText().insert(ed.getSelectionStart(), "?");
                break;
            case R.id.But_change_three:
                ed.getText().insert(ed.getSelectionStart(), "。");
                break;

            // Ids without a case, such as the spacers or containers, are ignored.
            default:
                break;
        }


    }


    /**
     * Switches the layout to symbols. It shows the extra symbol keys, spacers and
     * LinearLayout_one, and hides LinearLayout_two, the shift key, its companion and the A and L
     * keys. It then relabels the letter keys with symbol captions. Callers set isupper to 2 first;
     * this method only changes the views.
     */
    private void onchangeKeythree() {

        But_A_tree.setVisibility(View.VISIBLE);
        But_A_two.setVisibility(View.VISIBLE);
        But_A_one.setVisibility(View.VISIBLE);
        But_View_One.setVisibility(View.VISIBLE);
        But_View_Two.setVisibility(View.VISIBLE);
        But_View_Three.setVisibility(View.VISIBLE);
        But_View_Four.setVisibility(View.VISIBLE);
        But_change_one.setVisibility(View.VISIBLE);
        But_change_two.setVisibility(View.VISIBLE);
        But_change_three.setVisibility(View.VISIBLE);
        LinearLayout_one.setVisibility(View.VISIBLE);
        LinearLayout_two.setVisibility(View.GONE);
        But_change.setVisibility(View.GONE);
        But_change_null.setVisibility(View.GONE);
        But_A.setVisibility(View.GONE);
        But_L.setVisibility(View.GONE);

        But_Q.setText("~");

        But_W.setText("'");

        But_E.setText("!");

        But_R.setText("@");

        But_T.setText("#");

        But_Y.setText("$");

        But_U.setText("%");

        But_I.setText("^");

        But_O.setText("&");

        But_P.setText("*");


        But_S.setText("(");

        But_D.setText(")");

        But_F.setText("_");

        But_G.setText("-");

        But_H.setText("+");

        But_J.setText("=");

        But_K.setText("{");

        But_A_tree.setText("}");

        But_A_two.setText("[");

        But_A_one.setText("]");


        But_Z.setText(":");

        But_X.setText(";");

        But_C.setText("“");

        But_V.setText("'");

        But_B.setText("<");

        But_N.setText(">");

        But_M.setText("，");
    }

    /**
     * Lowercase layout: undoes onchangeKeythree's visibility changes and captions the letter keys
     * in lowercase. Its visibility changes are the same as in onchangeKey; only the caption case
     * differs.
     */
    private void onchangeKeytwo() {
        But_A_tree.setVisibility(View.GONE);
        But_A_two.setVisibility(View.GONE);
        But_A_one.setVisibility(View.GONE);
        But_View_One.setVisibility(View.INVISIBLE);
        But_View_Two.setVisibility(View.INVISIBLE);
        But_View_Three.setVisibility(View.INVISIBLE);
        But_View_Four.setVisibility(View.INVISIBLE);
        But_change_one.setVisibility(View.GONE);
        But_change_two.setVisibility(View.GONE);
        But_change_three.setVisibility(View.GONE);
        LinearLayout_one.setVisibility(View.GONE);
        LinearLayout_two.setVisibility(View.VISIBLE);
        But_change.setVisibility(View.VISIBLE);
        But_change_null.setVisibility(View.VISIBLE);
        But_A.setVisibility(View.VISIBLE);
        But_L.setVisibility(View.VISIBLE);

        But_Q.setText("q");

        But_W.setText("w");

        But_E.setText("e");

        But_R.setText("r");

        But_T.setText("t");

        But_Y.setText("y");

        But_U.setText("u");

        But_I.setText("i");

        But_O.setText("o");

        But_P.setText("p");

        But_A.setText("a");

        But_S.setText("s");

        But_D.setText("d");

        But_F.setText("f");

        But_G.setText("g");

        But_H.setText("h");

        But_J.setText("j");

        But_K.setText("k");

        But_L.setText("l");

        But_Z.setText("z");

        But_X.setText("x");

        But_C.setText("c");

        But_V.setText("v");

        But_B.setText("b");

        But_N.setText("n");

        But_M.setText("m");


    }

    /**
     * Uppercase layout: same visibility as onchangeKeytwo, with capital captions. Callers set
     * isupper to 1 before calling so that inserted letters match the captions.
     */
    private void onchangeKey() {

        But_A_tree.setVisibility(View.GONE);
        But_A_two.setVisibility(View.GONE);
        But_A_one.setVisibility(View.GONE);
        But_View_One.setVisibility(View.INVISIBLE);
        But_View_Two.setVisibility(View.INVISIBLE);
        But_View_Three.setVisibility(View.INVISIBLE);
        But_View_Four.setVisibility(View.INVISIBLE);

        But_change_one.setVisibility(View.GONE);
        But_change_two.setVisibility(View.GONE);
        But_change_three.setVisibility(View.GONE);


        LinearLayout_one.setVisibility(View.GONE);
        LinearLayout_two.setVisibility(View.VISIBLE);
        But_change.setVisibility(View.VISIBLE);
        But_change_null.setVisibility(View.VISIBLE);

        But_A.setVisibility(View.VISIBLE);
        But_L.setVisibility(View.VISIBLE);

        But_Q.setText("Q");

        But_W.setText("W");

        But_E.setText("E");

        But_R.setText("R");

        But_T.setText("T");

        But_Y.setText("Y");

        But_U.setText("U");

        But_I.setText("I");

        But_O.setText("O");

        But_P.setText("P");

        But_A.setText("A");

        But_S.setText("S");

        But_D.setText("D");

        But_F.setText("F");

        But_G.setText("G");

        But_H.setText("H");

        But_J.setText("J");

        But_K.setText("K");

        But_L.setText("L");

        But_Z.setText("Z");

        But_X.setText("X");

        But_C.setText("C");

        But_V.setText("V");

        But_B.setText("B");

        But_N.setText("N");

        But_M.setText("M");


    }

    /**
     * True when the lowercased argument occurs as a substring of the alphabet. Example: "B"
     * becomes "b" and is found at index 1, so true; "ab" is found at 0, so true; "ba" returns -1,
     * so false. A null argument throws on toLowerCase.
     */
    private boolean isword(String s) {

        return ("abcdefghijklmnopqrstuvwxyz").indexOf(s.toLowerCase()) > -1;
    }
 /**
  * Initialized before any constructor body runs, which the constructor's register call depends on.
  */
 public EventBus eventBus = EventBus.getDefault();
    /**
     * Drops every static reference, including the singleton. Clicks on the old instance then
     * return early, and the next getInstance builds a fresh keyboard and re-runs the view lookups.
     */
    public static  void  clear(){
        act=null;
       loginKeyboardUtil=null;
        view=null;
        ed=null;
    }

}
