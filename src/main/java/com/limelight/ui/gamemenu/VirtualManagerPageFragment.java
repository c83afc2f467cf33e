/*
 * Hosts an on-screen editor where the user places, resizes, renames and deletes virtual keys,
 * mouse buttons and joysticks on a drag canvas, then saves them as a named control scheme.
 * Controls are created from bottom tool panels: selector buttons carry their key codes in view
 * tags, which parseKeys turns into int arrays before a control view is added and centred on the
 * canvas. Tapping any placed control opens an edit dialog for its size, its name and deletion.
 * Saving walks the canvas children, turns each into a ControlItem with percent positions and dp
 * sizes, and writes the JSON through GameSchemeManager. Loading reverses the same conversion when
 * the page opens on an existing scheme id.
 */
package com.limelight.ui.gamemenu;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dorvifen.bailong.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.limelight.gamecontrol.GameScheme;
import com.limelight.gamecontrol.GameSchemeManager;
import com.limelight.ui.widget.ControlItem;
import com.limelight.ui.widget.DraggableGameComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back navigation and post-save navigation only do anything when the parent fragment implements
 * Host. The helpers below read the view fields that bindView fills, so they are only usable while
 * the view exists.
 */
public class VirtualManagerPageFragment extends Fragment implements View.OnClickListener {
    /**
     * Implemented by the parent fragment and called when the back button is tapped and after a
     * successful save, so that this page is left.
     */
    public interface Host {
        void onRequestBackToGroupList();
    }

    private ImageButton ibtn_back;
    private Button btn_add, btn_delete, btn_save;
    private DragRelativeLayout dragContainer;
    private LinearLayout llManageTools, llActionTools, llComposeKeyActionTools;
    /**
     * Counts the controls added through this page. The add paths use it to number default labels
     * such as 按键3, and the delete paths lower it again.
     */
    private int buttonCount = 0;
    private Button btnAddKey, btnAddMouse, btnAddJoystick, btnAddComposeKey;
    private LinearLayout llActionSelect;
    private View btnSelectAddJoystick, btnSelectAddWSADJoystick;

    /**
     * Holds the tag text of the last add-type button pressed in onClick.
     */
    private String toolType = "";
    private View llKeyboardSelector, llMouseSelector, llJoystickSelector, llComposeKeySelector;
    /**
     * Id of the scheme being edited. Zero or below means no stored scheme yet, and a successful
     * save replaces it with the stored id.
     */
    private long currentSchemeId = -1L;
    /**
     * Set in onCreateView and again after saving. loadCurrentSchemeIntoCanvas does nothing while
     * it is false.
     */
    private boolean shouldLoadSchemeOnEnter = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        Bundle arg = getArguments();
        if (arg != null) {
            currentSchemeId = arg.getLong("scheme_id", currentSchemeId);
        }
        // A missing "scheme_id" argument keeps the current id; a non-positive one opens an empty
        // canvas for a new scheme.
        shouldLoadSchemeOnEnter = currentSchemeId > 0;
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View v= inflater.inflate(R.layout.dialog_virtual_manager, container, false);
        bindView(v);
        return v;
    }

    /**
     * Looks up every panel and button, wires their click handlers, and attaches the key and mouse
     * selector listeners once. The compose-key selector is wired later, each time its panel opens.
     */
    private void bindView(View v){
        ibtn_back = v.findViewById(R.id.ibtn_back);
        btn_add = v.findViewById(R.id.btn_add);
        btn_delete = v.findViewById(R.id.btn_delete);
        btn_save = v.findViewById(R.id.btn_save);
        dragContainer = v.findViewById(R.id.drag_container);

        ibtn_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        llManageTools = v.findViewById(R.id.ll_manage_tools);
        llActionTools = v.findViewById(R.id.ll_action_tools);
        llComposeKeyActionTools = v.findViewById(R.id.ll_compose_key_action_tools);
        btnAddKey = v.findViewById(R.id.btn_add_key);
        btnAddKey.setOnClickListener(this);
        btnAddMouse = v.findViewById(R.id.btn_add_mouse);
        btnAddMouse.setOnClickListener(this);
        btnAddJoystick = v.findViewById(R.id.btn_add_joystick);
        btnAddJoystick.setOnClickListener(this);
        btnAddComposeKey = v.findViewById(R.id.btn_add_compose_key);
        btnAddComposeKey.setOnClickListener(this);

        llActionSelect = v.findViewById(R.id.ll_action_select);
        btnSelectAddJoystick = v.findViewById(R.id.btn_select_add_joystick);
        btnSelectAddJoystick.setOnClickListener(this);
        btnSelectAddWSADJoystick = v.findViewById(R.id.btn_select_add_wsad_joystick);
        btnSelectAddWSADJoystick.setOnClickListener(this);

        llKeyboardSelector = v.findViewById(R.id.ll_keyboard_selector);
        llMouseSelector = v.findViewById(R.id.ll_mouse_selector);
        llJoystickSelector = v.findViewById(R.id.ll_joystick_selector);
        llComposeKeySelector = v.findViewById(R.id.ll_compose_key_selector);

        // The keyboard and mouse selectors are wired only here. Their handlers add a control
        // immediately and then close the panels.
        setupKeyboardKeyListeners(llKeyboardSelector);
        setupMouseSelectorListeners(llMouseSelector);

        // A touch-down on the canvas hides the soft keyboard and collapses every tool panel back
        // to the management bar. Returning false leaves the event unconsumed, so the container's
        // own onTouchEvent still runs.
        v.findViewById(R.id.drag_container).setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getActivity() != null) {
                    View focusedView = getActivity().getCurrentFocus();
                    if (focusedView != null && getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }
                llActionTools.setVisibility(View.GONE);
                llActionSelect.setVisibility(View.GONE);
                llComposeKeyActionTools.setVisibility(View.GONE);
                llManageTools.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // Posted so that the scheme loads after the first layout pass, when the container has a
        // size for turning saved percentages back into pixels.
        dragContainer.post(this::loadCurrentSchemeIntoCanvas);
    }

    /**
     * Returns the parent fragment only when it implements Host, and null otherwise, so callers
     * must check for null. The activity is not consulted.
     */
    private Host getPageHost() {
        Fragment parent = getParentFragment();
        if (parent instanceof Host) {
            return (Host) parent;
        }
        return null;
    }

    /**
     * Toggles the add-type panel between visible and gone.
     */
    private void showActionTools(){
        if(llActionTools.getVisibility() == View.GONE){
            llActionTools.setVisibility(View.VISIBLE);
        }else{
            llActionTools.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The first branches form one else-if chain, and the add-type and joystick-variant checks
        // after it are separate ifs. Each check matches a distinct id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.ibtn_back) {
            Host host = getPageHost();
            if (host != null) {
                host.onRequestBackToGroupList();
            }
        } else if (v.getId() == R.id.btn_add) {
            // When a selector panel is open, the add button closes it instead of toggling the
            // add-type panel. A second tap then opens the add-type panel.
            if (llActionSelect.getVisibility() == View.VISIBLE) {
                llActionSelect.setVisibility(View.GONE);
            } else {
                showActionTools();
            }
        } else if (v.getId() == R.id.btn_delete) {
            deleteLastButton();
        } else if (v.getId() == R.id.btn_save) {
            saveButtons();
        } else if (v.getId() == R.id.btn_add_key) {
            // getTag().toString() requires each of the four add-type buttons to carry a tag in the
            // layout. A missing tag throws NullPointerException here.
            toolType = v.getTag().toString();
            llActionTools.setVisibility(View.GONE);
            showAddKeyLayout();
        }
        if (v.getId() == R.id.btn_add_mouse) {
            toolType = v.getTag().toString();
            llActionTools.setVisibility(View.GONE);
            showAddMouseLayout();
        }
        if (v.getId() == R.id.btn_add_joystick) {
            toolType = v.getTag().toString();
            llActionTools.setVisibility(View.GONE);
            showAddJoystickLayout();
        }
        // The compose flow also hides the management bar, which stays hidden until
        // exitComposeKeyEdit shows it again.
        if (v.getId() == R.id.btn_add_compose_key) {
            toolType = v.getTag().toString();
            llActionTools.setVisibility(View.GONE);
            llManageTools.setVisibility(View.GONE);
            showAddComposeKeyLayout();
        }

        // Each of these two selector buttons adds a joystick right away: one with WASD display
        // off, the other with it on.
        if(v.getId() == R.id.btn_select_add_joystick){
            addJoystick();
        }

        if(v.getId() == R.id.btn_select_add_wsad_joystick){
            addWSADJoystick();
        }
    }
    /**
     * Each show method makes the shared action-select panel visible and shows exactly one selector
     * in it. The compose tool row is hidden for every flow except compose.
     */
    private void showAddKeyLayout() {
        llMouseSelector.setVisibility(View.GONE);
        llJoystickSelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.VISIBLE);
        llKeyboardSelector.setVisibility(View.VISIBLE);
        llComposeKeySelector.setVisibility(View.GONE);
        llComposeKeyActionTools.setVisibility(View.GONE);
    }
    private void showAddMouseLayout() {
        llKeyboardSelector.setVisibility(View.GONE);
        llJoystickSelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.VISIBLE);
        llMouseSelector.setVisibility(View.VISIBLE);
        llComposeKeySelector.setVisibility(View.GONE);
        llComposeKeyActionTools.setVisibility(View.GONE);
    }
    /**
     * Unlike the other flows, this one fixes the panel height at 200dp and re-attaches the compose
     * listeners on every opening. setupComposeKeyToolsListeners also clears the three slots, so
     * each compose session starts empty.
     */
    private void showAddComposeKeyLayout() {
        llKeyboardSelector.setVisibility(View.GONE);
        llJoystickSelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.VISIBLE);
        llMouseSelector.setVisibility(View.GONE);
        llComposeKeySelector.setVisibility(View.VISIBLE);
        llActionSelect.getLayoutParams().height = dpToPx(200);
        llComposeKeyActionTools.setVisibility(View.VISIBLE);
        setupComposeKeyToolsListeners(llComposeKeyActionTools);
        setupComposeKeyListeners(llComposeKeySelector);
    }
    private void showAddJoystickLayout() {
        llKeyboardSelector.setVisibility(View.GONE);
        llMouseSelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.VISIBLE);
        llJoystickSelector.setVisibility(View.VISIBLE);
        llComposeKeySelector.setVisibility(View.GONE);
        llComposeKeyActionTools.setVisibility(View.GONE);
    }
    /**
     * Called after a key or mouse control is added. It closes the action-select panel, the
     * keyboard, mouse and joystick selectors, and the compose tool row.
     */
    private void hideSelectors() {
        llKeyboardSelector.setVisibility(View.GONE);
        llMouseSelector.setVisibility(View.GONE);
        llJoystickSelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.GONE);
        llComposeKeyActionTools.setVisibility(View.GONE);
    }
    /**
     * Walks the selector tree depth first and gives every Button a handler that adds a control
     * named by the button text, with the codes from its tag. ImageButton extends ImageView rather
     * than Button, so image keys in the tree are skipped and need their own wiring.
     */
    private void setupKeyboardKeyListeners(View parent) {
        if (parent == null) return;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof Button) {
                    Button key = (Button) child;
                    key.setOnClickListener(view -> {
                        CharSequence keyLabel = key.getText();
                        int[] keyCodes = parseKeys(key.getTag());
                        addVirtualButton(keyLabel == null ? "" : keyLabel.toString(), keyCodes);
                        hideSelectors();
                    });
                } else if (child instanceof ViewGroup) {
                    setupKeyboardKeyListeners(child);
                }
            }
        }
    }
    /**
     * Both mouse selector buttons share one listener. The clicked view's id picks the icon, the
     * content description becomes the label, and only the first tag code is kept, with 0 when the
     * tag has none.
     */
    private void setupMouseSelectorListeners(View parent) {
        if (parent == null) return;
        View leftBtn = parent.findViewById(R.id.btn_select_mouse_left);
        View rightBtn = parent.findViewById(R.id.btn_select_mouse_right);
        View.OnClickListener listener = view -> {
            int[] keyCodes =  parseKeys(view.getTag());
            // 根据按钮id设置不同的图标
            int resId = (view.getId() == R.id.btn_select_mouse_left)
                ? R.drawable.ic_axi_mouse_left
                : R.drawable.ic_axi_mouse_right;
            CharSequence label = view.getContentDescription();
            addVirtualMouse(label == null ? "" : label.toString(), keyCodes.length > 0 ? keyCodes[0] : 0, resId);
            hideSelectors();
        };
        if (leftBtn != null) leftBtn.setOnClickListener(listener);
        if (rightBtn != null) rightBtn.setOnClickListener(listener);
    }
    /**
     * Turns a tag such as "12, 34|56" into {12, 34, 56}: runs of commas, pipes or whitespace split
     * it, and parts that are not integers are dropped, so "12,x,7" gives {12, 7}. A leading
     * separator produces an empty first part, which is dropped the same way. A null or empty tag
     * gives an empty array.
     */
    private int[] parseKeys(Object tag) {
        if (tag == null) return new int[0];
        String codes = tag.toString();
        if (codes.isEmpty()) return new int[0];
        String[] parts = codes.split("[,|\\s]+");
        int[] out = new int[parts.length];
        int i = 0;
        for (String p : parts) {
            try { out[i] = Integer.parseInt(p.trim()); i++; } catch (NumberFormatException ignored) {}
        }
        // When any part was dropped, the unfilled tail is cut off so that the result length equals
        // the number of codes parsed.
        if (i != out.length) {
            int[] trimmed = new int[i];
            System.arraycopy(out, 0, trimmed, 0, i);
            return trimmed;
        }
        return out;
    }
    /**
     * Works like the keyboard wiring, except that each Button fills a compose slot instead of
     * adding a control. It runs on every opening of the compose panel and replaces the earlier
     * listeners rather than stacking them, because setOnClickListener keeps one listener per view.
     */
    private void setupComposeKeyListeners(View parent) {
        if (parent == null) return;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof Button) {
                    Button key = (Button) child;
                    key.setOnClickListener(view -> {
                        CharSequence keyLabel = key.getText();
                        int[] keyCodes = parseKeys(key.getTag());
                        handleComposeKeySelect(keyLabel == null ? "" : keyLabel.toString(), keyCodes);
                    });
                } else if (child instanceof ViewGroup) {
                    setupComposeKeyListeners(child);
                }
            }
        }
        // The two mouse ImageButtons are looked up by id inside the compose selector because the
        // Button walk above skips them. The layout must contain both ids, since the result is used
        // without a null check.
        ImageButton mouseLeft = llComposeKeySelector.findViewById(R.id.btn_select_mouse_left);
        mouseLeft.setOnClickListener(view -> {
            int[] keyCodes = parseKeys(view.getTag());
            int resId = R.drawable.ic_axi_mouse_left;
            CharSequence desc = view.getContentDescription();
            String label = desc == null ? "" : desc.toString();
            if (keyCodes.length > 0) {
                resId = keyCodes[0];
            }
            // Mouse buttons go into the combo as negative codes, apart from key codes.
            for (int k = 0; k < keyCodes.length; k++) keyCodes[k] = -keyCodes[k];
            // The negated codes go through the same slot logic as keys. For example, a tag of "2"
            // is stored in its slot as {-2}.
            handleComposeKeySelect(label, keyCodes);
        });
        ImageButton mouseRight = llComposeKeySelector.findViewById(R.id.btn_select_mouse_right);
        mouseRight.setOnClickListener(view -> {
            int[] keyCodes = parseKeys(view.getTag());
            int resId = R.drawable.ic_axi_mouse_left;
            CharSequence desc = view.getContentDescription();
            String label = desc == null ? "" : desc.toString();
            if (keyCodes.length > 0) {
                resId = keyCodes[0];
            }
            // Mouse buttons go into the combo as negative codes, apart from key codes.
            for (int k = 0; k < keyCodes.length; k++) keyCodes[k] = -keyCodes[k];
            handleComposeKeySelect(label, keyCodes);
        });
    }
    /**
     * Clears only the slot texts, so old int[] tags remain. The confirm handler reads a slot's tag
     * only when its text is non-empty, so those old tags are ignored.
     */
    private void resetComposeKeySelectors() {
        Button circle1 = llComposeKeyActionTools.findViewById(R.id.btn_circle1);
        Button circle2 = llComposeKeyActionTools.findViewById(R.id.btn_circle2);
        Button circle3 = llComposeKeyActionTools.findViewById(R.id.btn_circle3);
        circle1.setText("");
        circle2.setText("");
        circle3.setText("");
    }
    /**
     * Fills the first slot whose text is empty, in the order one, two, three, storing the label as
     * the text and the code array as the tag. Emptiness is judged by text, so a choice with an
     * empty label leaves its slot open and the next choice overwrites its codes. When all three
     * slots are filled, a toast refuses a fourth choice.
     */
    private void handleComposeKeySelect(String keyLabel, int[] keyCodes) {
        // Find which circle is empty
        Button circle1 = llComposeKeyActionTools.findViewById(R.id.btn_circle1);
        Button circle2 = llComposeKeyActionTools.findViewById(R.id.btn_circle2);
        Button circle3 = llComposeKeyActionTools.findViewById(R.id.btn_circle3);
        if (circle1.getText().toString().isEmpty()) {
            circle1.setText(keyLabel);
            circle1.setTag(keyCodes);
        } else if (circle2.getText().toString().isEmpty()) {
            circle2.setText(keyLabel);
            circle2.setTag(keyCodes);
        } else if (circle3.getText().toString().isEmpty()) {
            circle3.setText(keyLabel);
            circle3.setTag(keyCodes);
        } else {
            Context ctx = getContext();
            if (ctx != null) Toast.makeText(ctx, "最多添加三个键", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the management bar again and closes all compose panels. It does not clear the slots;
     * the next showAddComposeKeyLayout does that.
     */
    private void exitComposeKeyEdit() {
        llComposeKeyActionTools.setVisibility(View.GONE);
        llComposeKeySelector.setVisibility(View.GONE);
        llActionSelect.setVisibility(View.GONE);
        llManageTools.setVisibility(View.VISIBLE);
    }
    /**
     * Binds close and confirm on the compose tool row. It runs on every opening of that row and
     * finishes by resetting the slots.
     */
    private void setupComposeKeyToolsListeners(View parent) {
        if (parent == null) return;
        Button closeBtn = parent.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(view -> {
            exitComposeKeyEdit();
        });
        Button confirmBtn = parent.findViewById(R.id.btn_confirm_add);
        // Joins the filled slot labels with '+' and concatenates their code arrays in slot order.
        // For slots holding "Ctrl" {7} and "A" {9}, the new control is named "Ctrl+A" with codes
        // {7, 9}. A filled slot whose tag is not an int[] still adds to the label but contributes
        // no codes.
        confirmBtn.setOnClickListener(view -> {
            Button circle1 = llComposeKeyActionTools.findViewById(R.id.btn_circle1);
            Button circle2 = llComposeKeyActionTools.findViewById(R.id.btn_circle2);
            Button circle3 = llComposeKeyActionTools.findViewById(R.id.btn_circle3);
            StringBuilder combinedLabel = new StringBuilder();
            List<int[]> keyGroups = new ArrayList<>();
            if (!circle1.getText().toString().isEmpty()) {
                combinedLabel.append(circle1.getText().toString());
                Object tag = circle1.getTag();
                if (tag instanceof int[]) {
                    keyGroups.add((int[]) tag);
                }
            }

            if (!circle2.getText().toString().isEmpty()) {
                if (combinedLabel.length() > 0) {
                    combinedLabel.append("+");
                }
                combinedLabel.append(circle2.getText().toString());
                Object tag = circle2.getTag();
                if (tag instanceof int[]) {
                    keyGroups.add((int[]) tag);
                }
            }
            if (!circle3.getText().toString().isEmpty()) {
                if (combinedLabel.length() > 0) {
                    combinedLabel.append("+");
                }
                combinedLabel.append(circle3.getText().toString());
                Object tag = circle3.getTag();
                if (tag instanceof int[]) {
                    keyGroups.add((int[]) tag);
                }
            }
            // Flatten all key codes into a single array
            int[] keyCodes = new int[0];
            // Each pass copies the codes gathered so far, followed by the next group, into a new
            // array. Order is therefore kept, and a code repeated across slots appears more than
            // once.
            for (int[] group : keyGroups) {
                int[] newArray = new int[keyCodes.length + group.length];
                System.arraycopy(keyCodes, 0, newArray, 0, keyCodes.length);
                System.arraycopy(group, 0, newArray, keyCodes.length, group.length);
                keyCodes = newArray;
            }
            String finalLabel = combinedLabel.toString();
            // When no slot holds codes, nothing is added and the compose panel stays open.
            if (!keyGroups.isEmpty() && !finalLabel.isEmpty()) {
                addVirtualButton(finalLabel, keyCodes);
                exitComposeKeyEdit();
            }
        });
        // 初始化状态
        resetComposeKeySelectors();
    }
    /**
     * Adds a plain key control with no icon.
     */
    private void addVirtualButton(String keyLabel, int[] keyCodes) {
        addVirtualButton(keyLabel, keyCodes, null);
    }
    /**
     * The whole creation is posted to the container's message queue, so the control appears on a
     * later loop pass rather than before this method returns. buttonCount is raised inside that
     * task, so the default label number already includes the new control.
     */
    private void addVirtualButton(String keyLabel, int[] keyCodes, @Nullable Integer iconResId) {
        dragContainer.post(() -> {
            DraggableVirtualButton button = new DraggableVirtualButton(getContext());
            buttonCount++;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dragContainer.addView(button, params);
            // Centring waits for a further post so that the new view has been measured. Example: a
            // 1000×600 container and a 200×100 button give margins of 400 and 250. A button wider
            // than the container produces a negative centre, which the clamp raises to 0.
            button.post(() -> {
                int containerWidth = dragContainer.getWidth();
                int containerHeight = dragContainer.getHeight();
                int buttonWidth = button.getMeasuredWidth();
                int buttonHeight = button.getMeasuredHeight();
                int centerLeft = (containerWidth - buttonWidth) / 2;
                int centerTop = (containerHeight - buttonHeight) / 2;
                centerLeft = Math.max(0, Math.min(centerLeft, containerWidth - buttonWidth));
                centerTop = Math.max(0, Math.min(centerTop, containerHeight - buttonHeight));
                params.leftMargin = centerLeft;
                params.topMargin = centerTop;
                button.setLayoutParams(params);
            });
            // A null or empty label becomes a numbered default, for example 按键3 when this is the
            // third counted control.
            String label = keyLabel;
            if (label == null || label.isEmpty()) {
                label = "按键" + buttonCount;
            }
            button.setButtonName(label);
            // An empty code array skips setKeys, leaving whatever keys the new component starts
            // with.
            if (keyCodes != null && keyCodes.length > 0) {
                button.setKeys(keyCodes);
            }
            // 若带图标，简单展示 compound drawable
            if (iconResId != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
                button.setCompoundDrawablePadding(dpToPx(4));
            }
            button.setParentContainer(dragContainer);
            button.setVirtualButtonActionListener(actionListener);
            // Make scaling anchor to the center of the button
            button.addOnLayoutChangeListener((view, l, t, r, b, oldL, oldT, oldR, oldB) -> {
                button.setPivotX(button.getMeasuredWidth() / 2f);
                button.setPivotY(button.getMeasuredHeight() / 2f);
            });
            // Tapping a placed control opens the edit dialog for that control.
            button.setOnClickListener(v -> showEditDialog(button));
        });
    }
    /**
     * Follows the same flow as addVirtualButton for a mouse control. The label goes into the
     * content description, which is also what the save path reads back as the name, and the icon
     * resource is applied directly.
     */
    private void addVirtualMouse(String mouseLabel, int mouseButtonCode, int iconResId) {
        dragContainer.post(() -> {
            DraggableVirtualMouse mouse = new DraggableVirtualMouse(getContext());
            buttonCount++;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dragContainer.addView(mouse, params);
            mouse.post(() -> {
                int containerWidth = dragContainer.getWidth();
                int containerHeight = dragContainer.getHeight();
                int mouseWidth = mouse.getMeasuredWidth();
                int mouseHeight = mouse.getMeasuredHeight();
                int centerLeft = (containerWidth - mouseWidth) / 2;
                int centerTop = (containerHeight - mouseHeight) / 2;
                centerLeft = Math.max(0, Math.min(centerLeft, containerWidth - mouseWidth));
                centerTop = Math.max(0, Math.min(centerTop, containerHeight - mouseHeight));
                params.leftMargin = centerLeft;
                params.topMargin = centerTop;
                mouse.setLayoutParams(params);
            });
            // Default mouse names are 鼠标 followed by the counter.
            String label = mouseLabel;
            if (label == null || label.isEmpty()) {
                label = "鼠标" + buttonCount;
            }
            mouse.setContentDescription(label);
            mouse.setMouseButtonCode(mouseButtonCode);
            mouse.setIconRes(iconResId);
            mouse.setParentContainer(dragContainer);
            mouse.setVirtualButtonActionListener(actionListener);
            mouse.setOnClickListener(v -> showEditDialog(mouse));
        });
    }
    /**
     * Rebuilds the canvas from the stored JSON: each object in the gameControls array becomes a
     * ControlItem whose x and y are turned into pixels against the current container size. It
     * returns silently for a new scheme, a missing scheme, an empty config or a missing array. A
     * JSON syntax error shows a toast and keeps the current canvas.
     */
    private void loadCurrentSchemeIntoCanvas() {
        if (!shouldLoadSchemeOnEnter || currentSchemeId <= 0) {
            return;
        }
        Context context = getContext();
        if (context == null || dragContainer == null) {
            return;
        }
        GameSchemeManager schemeManager = GameSchemeManager.getInstance(context);
        GameScheme scheme = schemeManager.getScheme(currentSchemeId);
        if (scheme == null) {
            return;
        }
        String configJson = schemeManager.loadSchemeConfig(currentSchemeId);
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(configJson);
            JSONArray controls = root.optJSONArray("gameControls");
            if (controls == null) {
                return;
            }
                // The canvas is cleared only after the array was found, so a config without
                // gameControls leaves the existing controls in place. The counter restarts
                // together with the canvas.
                dragContainer.removeAllViews();
                buttonCount = 0;
                // getWidth is 0 before layout, so the measured width is used as a fallback. If
                // both are 0, percentage positions resolve to 0.
                int containerWidth = dragContainer.getWidth() > 0 ? dragContainer.getWidth() : dragContainer.getMeasuredWidth();
                int containerHeight = dragContainer.getHeight() > 0 ? dragContainer.getHeight() : dragContainer.getMeasuredHeight();
                for (int i = 0; i < controls.length(); i++) {
                    JSONObject item = controls.optJSONObject(i);
                    // Entries that are not objects are skipped instead of failing the whole load.
                    if (item == null) {
                        continue;
                    }
                    ControlItem controlItem = new ControlItem(item);
                    int left = resolvePositionPx(controlItem.x, containerWidth);
                    int top = resolvePositionPx(controlItem.y, containerHeight);
                    addControlFromScheme(controlItem, left, top);
                }
        } catch (JSONException e) {
            android.util.Log.e("VirtualManager", "loadCurrentSchemeIntoCanvas failed", e);
            Toast.makeText(context, "布局加载失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds one control from a stored item according to its type. Unknown types add nothing and
     * leave the counter unchanged. When the size is missing or unreadable, buttons and mice fall
     * back to 80dp and joysticks to 70dp.
     */
    private void addControlFromScheme(@NonNull ControlItem item, int leftPx, int topPx) {
        if (item == null || getContext() == null) {
            return;
        }
        if ("button".equals(item.type)) {
            DraggableVirtualButton button = new DraggableVirtualButton(getContext());
            button.setButtonName(TextUtils.isEmpty(item.name) ? "按键" : item.name);
            button.setKeys(item.keys == null ? new int[0] : item.keys);
            button.setSize(dpToPx(parseDp(item.size, 80)));
            button.setParentContainer(dragContainer);
            button.setVirtualButtonActionListener(actionListener);
            button.setOnClickListener(v -> showEditDialog(button));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dragContainer.addView(button, params);

            // Clamped after measuring so that the restored control lies fully inside the
            // container, even when the screen is smaller than when the scheme was saved. A control
            // larger than the container is pinned at 0.
            button.post(() -> {
                int maxLeft = Math.max(0, dragContainer.getWidth() - button.getMeasuredWidth());
                int maxTop = Math.max(0, dragContainer.getHeight() - button.getMeasuredHeight());
                params.leftMargin = clamp(leftPx, 0, maxLeft);
                params.topMargin = clamp(topPx, 0, maxTop);
                button.setLayoutParams(params);
            });
            buttonCount++;
            return;
        }

        if ("mouse".equals(item.type)) {
            DraggableVirtualMouse mouse = new DraggableVirtualMouse(getContext());
            mouse.setContentDescription(TextUtils.isEmpty(item.name) ? "鼠标" : item.name);
            mouse.setMouseButtonCode(item.mouseButton);
            mouse.setContentSizeDp(parseDp(item.size, 80));
            // The icon follows the mouse button (resource ids are not saved).
            if (item.mouseButton == 1 || item.mouseButton == 3) {
                mouse.setIconRes(item.mouseButton == 1 ? R.drawable.ic_axi_mouse_left : R.drawable.ic_axi_mouse_right);
            }
            mouse.setParentContainer(dragContainer);
            mouse.setVirtualButtonActionListener(actionListener);
            mouse.setOnClickListener(v -> showEditDialog(mouse));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dragContainer.addView(mouse, params);
            mouse.post(() -> {
                int maxLeft = Math.max(0, dragContainer.getWidth() - mouse.getMeasuredWidth());
                int maxTop = Math.max(0, dragContainer.getHeight() - mouse.getMeasuredHeight());
                params.leftMargin = clamp(leftPx, 0, maxLeft);
                params.topMargin = clamp(topPx, 0, maxTop);
                mouse.setLayoutParams(params);
            });
            buttonCount++;
            return;
        }

        // Joysticks are positioned with setX/setY instead of margins, the same way addJoystick
        // places them. The save path reads getX/getY for every control type.
        if ("joystick".equals(item.type)) {
            HUDJoystickView stick = new HUDJoystickView(getContext());
            stick.setParentContainer(dragContainer);
            stick.setEditMode(true);
            stick.setContentSizeDp(parseDp(item.size, 70));
            stick.setOnJoystickListener(new HUDJoystickView.OnJoystickListener() {
                @Override
                public void onDirection(float x, float y) {
                    android.util.Log.d("JOY", "x=" + x + " y=" + y);
                }

                @Override
                public void onRelease() {
                    android.util.Log.d("JOY", "released");
                }
            });
            stick.setOnClickListener(v -> showEditDialog(stick));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dragContainer.addView(stick, params);
            stick.post(() -> {
                int maxLeft = Math.max(0, dragContainer.getWidth() - stick.getMeasuredWidth());
                int maxTop = Math.max(0, dragContainer.getHeight() - stick.getMeasuredHeight());
                stick.setX(clamp(leftPx, 0, maxLeft));
                stick.setY(clamp(topPx, 0, maxTop));
            });
            buttonCount++;
        }
    }
    /**
     * Accepts either a percentage of the container size or a dp value. Example: "25%" with a
     * 1080px width gives round(1080 × 25 / 100) = 270, and "12dp" or "12" at density 2 gives 24.
     * Empty or unreadable text gives 0, while "0" becomes 1dp because parseDp never returns less
     * than 1.
     */
    private int resolvePositionPx(String value, int sizePx) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String text = value.trim();
        try {
            if (text.endsWith("%")) {
                float pct = Float.parseFloat(text.substring(0, text.length() - 1));
                return Math.round(sizePx * pct / 100f);
            }
            return dpToPx(parseDp(text, 0));
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
    /**
     * Strips an optional dp suffix, rounds, and raises the result to at least 1: "80dp" gives 80,
     * "0.4" gives 1 and "-20" gives 1. Empty or non-numeric text returns fallbackDp unchanged,
     * which may be 0.
     */
    private int parseDp(String value, int fallbackDp) {
        if (TextUtils.isEmpty(value)) {
            return fallbackDp;
        }
        String text = value.trim();
        if (text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2).trim();
        }
        try {
            return Math.max(1, Math.round(Float.parseFloat(text)));
        } catch (NumberFormatException ignored) {
            return fallbackDp;
        }
    }
    /**
     * Assumes min <= max. The callers ensure this by raising max to at least 0.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
    /**
     * Removes the last child, which is the most recently added control, or the last stored item on
     * a freshly loaded canvas. An empty canvas is left alone.
     */
    private void deleteLastButton() {
        if (dragContainer.getChildCount() > 0) {
            dragContainer.removeViewAt(dragContainer.getChildCount() - 1);
            buttonCount--;
        }
    }
    /**
     * Opens the naming dialog, prefilled with the stored name when an existing scheme is being
     * edited. The actual write happens in saveButtonsWithName once the name passes the checks.
     */
    private void saveButtons() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(
                getContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert
        );
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(dialogContext);
        View dialogView = LayoutInflater.from(dialogBuilder.getContext())
                .inflate(R.layout.dialog_scheme_save, null, false);
        dialogBuilder.setView(dialogView);

        // The window's own background is made transparent so that only the background drawn by the
        // inflated layout shows.
        AlertDialog dialog = dialogBuilder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        TextInputLayout schemeNameLayout = dialogView.findViewById(R.id.til_scheme_name);
        TextInputEditText schemeNameInput = dialogView.findViewById(R.id.et_scheme_name);
        View cancelButton = dialogView.findViewById(R.id.btn_cancel);
        View confirmButton = dialogView.findViewById(R.id.btn_confirm_save);
        GameSchemeManager schemeManager = GameSchemeManager.getInstance(getContext());
        if (currentSchemeId > 0) {
            GameScheme currentScheme = schemeManager.getScheme(currentSchemeId);
            if (currentScheme != null && !TextUtils.isEmpty(currentScheme.name)) {
                schemeNameInput.setText(currentScheme.name);
                schemeNameInput.setSelection(currentScheme.name.length());
            }
        }

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        // Errors are cleared first so that a stale message does not remain after a corrected
        // entry. The trimmed name must be 2 to 10 UTF-16 units long: " ab " passes as "ab", while
        // a single letter fails.
        confirmButton.setOnClickListener(v -> {
            schemeNameLayout.setError(null);
            String schemeName = schemeNameInput.getText() == null
                    ? ""
                    : schemeNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(schemeName)) {
                schemeNameLayout.setError("方案名称不能为空");
                return;
            }
            if (schemeName.length() < 2 || schemeName.length() > 10) {
                schemeNameLayout.setError("方案名称长度需为2-10个字符");
                return;
            }
            // On failure the dialog stays open, so the error shown on the input layout remains
            // visible.
            boolean saved = saveButtonsWithName(schemeName, schemeNameLayout);
            if (saved) {
                dialog.dismiss();
            }
        });

        // The width is set after show. It is the smaller of 420dp and 80% of the screen width; for
        // example, a 1080px screen at density 2.75 gives min(1155, 864) = 864px.
        dialog.show();
        if (dialog.getWindow() != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int maxWidth = Math.min(dpToPx(420), (int) (screenWidth * 0.8f));
            dialog.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Builds the JSON first, so a JSONException leaves the scheme list untouched. An existing
     * scheme is renamed, and otherwise a new one is created. A false rename result or a new id of
     * zero or below is shown as a name clash. Only after the config write succeeds does it show a
     * toast, enable reloading and ask the host to go back.
     */
    private boolean saveButtonsWithName(String schemeName, TextInputLayout schemeNameLayout) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            String controlConfigJson = buildControlsConfigJson();
            GameSchemeManager schemeManager = GameSchemeManager.getInstance(context);
            long targetSchemeId = currentSchemeId;
            if (targetSchemeId > 0 && schemeManager.getScheme(targetSchemeId) != null) {
                boolean updated = schemeManager.updateSchemeName(targetSchemeId, schemeName);
                if (!updated) {
                    schemeNameLayout.setError("名称已存在，请更换");
                    return false;
                }
            } else {
                targetSchemeId = schemeManager.createScheme(schemeName, "自定义游戏控制方案");
                if (targetSchemeId <= 0) {
                    schemeNameLayout.setError("名称已存在，请更换");
                    return false;
                }
                // Recorded as soon as the scheme exists, so a retry after a failed config write
                // takes the rename path for this scheme instead of creating another one.
                currentSchemeId = targetSchemeId;
            }
            boolean saved = schemeManager.saveSchemeConfig(targetSchemeId, controlConfigJson);
            if (!saved) {
                Toast.makeText(context, "保存失败：配置格式无效", Toast.LENGTH_SHORT).show();
                return false;
            }
            currentSchemeId = targetSchemeId;
            shouldLoadSchemeOnEnter = true;
            Toast.makeText(context, "方案已保存", Toast.LENGTH_SHORT).show();
            Host host = getPageHost();
            if (host != null) {
                host.onRequestBackToGroupList();
            }
            return true;
        } catch (JSONException e) {
            Toast.makeText(context, "保存失败：配置解析异常", Toast.LENGTH_SHORT).show();
            android.util.Log.e("VirtualManager", "saveButtonsWithName failed", e);
            return false;
        }
    }
    /**
     * Picks a scheme id by falling back in this order: the current id if it is stored, the
     * scheme_id argument if that is stored, the default scheme, and finally a newly created scheme
     * that is made the default. Each id found is also kept in currentSchemeId. A failed creation
     * returns its id of zero or below and leaves the field unchanged.
     */
    private long resolveTargetSchemeId(GameSchemeManager schemeManager) {
        if (currentSchemeId > 0 && schemeManager.getScheme(currentSchemeId) != null) {
            return currentSchemeId;
        }
        Bundle args = getArguments();
        if (args != null) {
            long argScheme = args.getLong("scheme_id", -1L);
            if (argScheme > 0 && schemeManager.getScheme(argScheme) != null) {
                currentSchemeId = argScheme;
                return currentSchemeId;
            }
        }
        GameScheme defaultScheme = schemeManager.getDefaultScheme();
        if (defaultScheme != null) {
            currentSchemeId = defaultScheme.id;
            return currentSchemeId;
        }
        long newSchemeId = schemeManager.createScheme("默认方案", "系统默认游戏控制方案");
        if (newSchemeId > 0) {
            schemeManager.setDefaultScheme(newSchemeId);
            currentSchemeId = newSchemeId;
        }
        return newSchemeId;
    }
    /**
     * Serialises the canvas children in child order into {"gameControls": [...]}. Views that
     * buildControlItem does not recognise are skipped, and visibleIndex counts only the kept
     * items, so ids run without gaps, for example btn_0, mouse_1, joy_2.
     */
    private String buildControlsConfigJson() throws JSONException {
        JSONObject objectConfig = new JSONObject();
        JSONArray gameControls = new JSONArray();
        int visibleIndex = 0;
        // Before layout the width is 0, so the measured size is tried next. If both are 0,
        // buildControlItem returns null for every child and an empty array is saved.
        int containerWidth = dragContainer.getWidth() > 0 ? dragContainer.getWidth() : dragContainer.getMeasuredWidth();
        int containerHeight = dragContainer.getHeight() > 0 ? dragContainer.getHeight() : dragContainer.getMeasuredHeight();
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            View child = dragContainer.getChildAt(i);
            ControlItem item = buildControlItem(child, visibleIndex, containerWidth, containerHeight);
            if (item == null) {
                continue;
            }
            gameControls.put(item.toJson());
            visibleIndex++;
        }
        objectConfig.put("gameControls", gameControls);
        return objectConfig.toString();
    }
    /**
     * Positions are stored as percentages of the container and sizes as dp strings, so a layout
     * saved on one screen is rescaled on another by resolvePositionPx and parseDp.
     */
    private ControlItem buildControlItem(View view, int index, int containerWidth, int containerHeight) {
        if (containerWidth <= 0 || containerHeight <= 0) {
            return null;
        }
        ControlItem item = new ControlItem();
        // getX includes the translation, so this covers both controls placed by margins and
        // joysticks moved with setX.
        item.x = toPercent(view.getX(), containerWidth);
        item.y = toPercent(view.getY(), containerHeight);
        if (view instanceof DraggableVirtualButton) {
            DraggableVirtualButton button = (DraggableVirtualButton) view;
            item.id = "btn_" + index;
            item.type = "button";
            item.size = pxToDpStr(button.getSize());
            CharSequence label = button.getText();
            item.name = label == null ? "按键" : label.toString();
            item.keys = button.getKeys();
            return item;
        } else if (view instanceof DraggableVirtualMouse) {
            DraggableVirtualMouse mouse = (DraggableVirtualMouse) view;
            item.id = "mouse_" + index;
            item.type = "mouse";
            item.size = pxToDpStr(mouse.getContentSize());
            CharSequence desc = mouse.getContentDescription();
            item.name = desc == null ? "鼠标" : desc.toString();
            item.mouseButton = mouse.getMouseButtonCode();
            return item;
        } else if (view instanceof HUDJoystickView) {
            HUDJoystickView joystick = (HUDJoystickView) view;
            item.id = "joy_" + index;
            item.type = "joystick";
            int sizeDp = joystick.getContentSizeDp();
            item.size = sizeDp + "dp";
            // The stored radius is 45% of the size, with a floor of 24dp: 80dp gives 36dp, and
            // 40dp gives round(18) = 18, which is raised to 24dp.
            item.radius = Math.max(24, Math.round(sizeDp * 0.45f)) + "dp";
            return item;
        }
        return null;
    }
    /**
     * Clamps to the range 0–100 and formats with two decimals using Locale.US, so the decimal
     * separator is always a dot that Float.parseFloat reads back. For example, 270px of 1080px
     * gives "25.00%".
     */
    private String toPercent(float posPx, int sizePx) {
        float pct = sizePx <= 0 ? 0f : (posPx * 100f / sizePx);
        pct = Math.max(0f, Math.min(pct, 100f));
        return String.format(Locale.US, "%.2f%%", pct);
    }
    /**
     * Rounds to the nearest dp, with a floor of 1. For example, 160px at density 2 gives "80dp".
     */
    private String pxToDpStr(int px) {
        float density = getResources().getDisplayMetrics().density;
        int dp = Math.max(1, Math.round(px / density));
        return dp + "dp";
    }

    /**
     * Switches every child that implements DraggableGameComponent between EDIT and RUN. Other
     * children are left untouched.
     */
    private void setEditMode(boolean edit) {
        DraggableGameComponent.Mode mod = edit ? DraggableGameComponent.Mode.EDIT : DraggableGameComponent.Mode.RUN;
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            View child = dragContainer.getChildAt(i);
            if (child instanceof DraggableGameComponent) {
                ((DraggableGameComponent) child).setMode(mod);
            }
        }
    }
    /**
     * Puts the draggable children into edit mode, then posts the creation of a joystick with a
     * 10dp square starting size. After the joystick's own layout pass, it is centred with
     * setX/setY using the width and height from that pass.
     */
    private void addJoystick() {
        setEditMode(true);
        dragContainer.post(() -> {
            HUDJoystickView stick = new HUDJoystickView(getContext());
            stick.setParentContainer(dragContainer);
            int joySizePx = dpToPx(10);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    joySizePx, joySizePx);
            dragContainer.addView(stick, lp);
            stick.post(() -> {
                int containerWidth = dragContainer.getWidth();
                int containerHeight = dragContainer.getHeight();
                int joystickWidth = stick.getWidth();
                int joystickHeight = stick.getHeight();
                int centerX = (containerWidth - joystickWidth) / 2;
                int centerY = (containerHeight - joystickHeight) / 2;
                stick.setX(centerX);
                stick.setY(centerY);
            });
            stick.setShowWASD(false);
            stick.setEditMode(true);
            stick.setOnJoystickListener(new HUDJoystickView.OnJoystickListener() {
                @Override
                public void onDirection(float dx, float dy) {
                    android.util.Log.d("JOY", "x=" + dx + " y=" + dy);
                }
                @Override
                public void onRelease() {
                    android.util.Log.d("JOY", "released");
                }
            });
            stick.setOnClickListener(v -> showEditDialog(stick));
        });
    }
    /**
     * Same as addJoystick, except that WASD display is turned on.
     */
    private void addWSADJoystick() {
        setEditMode(true);
        dragContainer.post(() -> {
            HUDJoystickView stick = new HUDJoystickView(getContext());
            stick.setParentContainer(dragContainer);
            int joySizePx = dpToPx(10);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(joySizePx, joySizePx);
            dragContainer.addView(stick, lp);
            stick.post(() -> {
                int containerWidth = dragContainer.getWidth();
                int containerHeight = dragContainer.getHeight();
                int joystickWidth = stick.getWidth();
                int joystickHeight = stick.getHeight();
                int centerX = (containerWidth - joystickWidth) / 2;
                int centerY = (containerHeight - joystickHeight) / 2;
                stick.setX(centerX);
                stick.setY(centerY);
            });
            stick.setShowWASD(true);
            stick.setEditMode(true);
            stick.setOnJoystickListener(new HUDJoystickView.OnJoystickListener() {
                @Override
                public void onDirection(float dx, float dy) {
                    android.util.Log.d("JOY", "x=" + dx + " y=" + dy);
                }
                @Override
                public void onRelease() {
                    android.util.Log.d("JOY", "released");
                }
            });
            stick.setOnClickListener(v -> showEditDialog(stick));
        });
    }
    /**
     * Opens one dialog for any placed control, and the control's concrete type decides which
     * preview is shown, the slider range, and what the size and rename actions affect. Slider
     * changes resize the live control immediately, and closing the dialog keeps them.
     */
    public void showEditDialog(View clickedButton) {
        if (!isAdded() || getContext() == null) return;
        Context appCtx = getContext();
        if (appCtx == null) return;
        int systemDayNightAlert = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(appCtx, systemDayNightAlert);
        View dialogView = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_component_edit, null, false);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        // 绑定视图
        TextView btnEditName = dialogView.findViewById(R.id.btnEditName);
        TextView btnDelete = dialogView.findViewById(R.id.btnDelete);
        TextView btnBack = dialogView.findViewById(R.id.btnBack);
        TextView tvKeyCommand = dialogView.findViewById(R.id.tvKeyCommand);
        View ivMinus = dialogView.findViewById(R.id.ivMinus);
        View ivPlus = dialogView.findViewById(R.id.ivPlus);
        Slider sliderSize = dialogView.findViewById(R.id.sliderSize);

        DraggableVirtualButton dvbPreview = dialogView.findViewById(R.id.dvbPreview);
        DraggableVirtualMouse dvmPreview = dialogView.findViewById(R.id.dvmPreview);
        StaticHUDJoystickView joyPreview = dialogView.findViewById(R.id.joyPreview);

        // 关闭按钮
        btnBack.setOnClickListener(v -> dialog.dismiss());

        // 删除按钮
        btnDelete.setOnClickListener(v -> {
            if (clickedButton.getParent() instanceof ViewGroup) {
                ((ViewGroup) clickedButton.getParent()).removeView(clickedButton);
                buttonCount--;
            }
            dialog.dismiss();
        });

        if (clickedButton instanceof DraggableVirtualButton) {
            DraggableVirtualButton btn = (DraggableVirtualButton) clickedButton;
            String currentText = btn.getText().toString();
            tvKeyCommand.setText(String.format("%s%s", "按键指令: ", currentText));

            dvbPreview.setVisibility(View.VISIBLE);
            dvbPreview.setButtonName(currentText);
            dvbPreview.setSize(dpToPx(80));

            // Example: a button whose getSize is 600px at density 2 reads as 300dp and opens the
            // slider at 220.
            sliderSize.setValueFrom(50f);
            sliderSize.setValueTo(220f);
            // The Material Slider rejects values outside valueFrom..valueTo, so the size (in dp,
            // as saved) is clamped into 50–220; the same holds for 50–180 for mice and 40–140 for
            // joysticks below.
            sliderSize.setValue(sliderValue(sliderSize, pxToDp(btn.getSize())));
            // The listener is added after setValue, so setting the initial value does not resize
            // the control; only later changes do. The slider value is in dp and is cast down to
            // int before dpToPx.
            sliderSize.addOnChangeListener((s, value, fromUser) -> {
                btn.setSize(dpToPx((int) value));
            });
            btnEditName.setOnClickListener(v -> showRenameDialog(btn, tvKeyCommand, dvbPreview));
        } else if (clickedButton instanceof DraggableVirtualMouse) {
            DraggableVirtualMouse mouse = (DraggableVirtualMouse) clickedButton;
            String title = mouse.getContentDescription() != null ? mouse.getContentDescription().toString() : "Mouse";
            tvKeyCommand.setText("按键指令: " + title);

            dvmPreview.setVisibility(View.VISIBLE);
            // Copies the live control's drawable so that the preview shows the same icon. The
            // preview is fixed at 80dp whatever the control's size.
            if (mouse.getDrawable() != null) {
                dvmPreview.setImageDrawable(mouse.getDrawable());
            }
            dvmPreview.setContentSizePx(dpToPx(80));

            sliderSize.setValueFrom(50f);
            sliderSize.setValueTo(180f);
            sliderSize.setValue(sliderValue(sliderSize, pxToDp(mouse.getContentSize())));
            sliderSize.addOnChangeListener((s, value, fromUser) -> {
                mouse.setContentSizeDp((int) value);
            });
            btnEditName.setOnClickListener(v -> showRenameMouseDialog(mouse, tvKeyCommand));
        } else if (clickedButton instanceof HUDJoystickView) {
            HUDJoystickView js = (HUDJoystickView) clickedButton;
            tvKeyCommand.setText("按键指令: 摇杆");

            joyPreview.setVisibility(View.VISIBLE);
            joyPreview.setContentSizeDp(80);

            sliderSize.setValueFrom(40f);
            sliderSize.setValueTo(140f);
            sliderSize.setValue(sliderValue(sliderSize, js.getContentSizeDp()));
            sliderSize.addOnChangeListener((s, value, fromUser) -> {
                js.setContentSizeDp((int) value);
            });

            // 摇杆不允许改名
            btnEditName.setVisibility(View.GONE);
        }

        // 减号按钮
        ivMinus.setOnClickListener(v -> {
            // Steps of 10 are clamped at the ends of the range: 55 minus 10 gives 45, which is
            // below 50, so the slider goes to 50. Each setValue fires the change listener, so the
            // control is resized as well.
            float newValue = sliderSize.getValue() - 10f;
            if (newValue >= sliderSize.getValueFrom()) {
                sliderSize.setValue(newValue);
            } else {
                sliderSize.setValue(sliderSize.getValueFrom());
            }
        });

        // 加号按钮
        ivPlus.setOnClickListener(v -> {
            float newValue = sliderSize.getValue() + 10f;
            if (newValue <= sliderSize.getValueTo()) {
                sliderSize.setValue(newValue);
            } else {
                sliderSize.setValue(sliderSize.getValueTo());
            }
        });

        dialog.show();

        // The width is the smaller of 380dp and 70% of the screen width.
        if (dialog.getWindow() != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int targetWidth = Math.min(dpToPx(380), (int) (screenWidth * 0.70f));
            dialog.getWindow().setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Writes the entered text, untrimmed and possibly empty, to the control, to the command line
     * of the open edit dialog and to its preview. Cancel changes nothing.
     */
    private void showRenameDialog(DraggableVirtualButton button, TextView tvKeyCommand, DraggableVirtualButton dvbPreview) {
        if (getContext() == null) return;
        // 创建输入框
        EditText input = new EditText(getContext());
        input.setText(button.getText());
        input.setSingleLine(true);
        input.setTextColor(0xFF000000);  // 确保文字为黑色
        // 仅跟随深浅色的 MaterialAlertDialog 样式
        Context appCtx = getContext();
        if (appCtx != null) {
            int systemDayNightAlert = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
            ContextThemeWrapper themeContext = new ContextThemeWrapper(appCtx, systemDayNightAlert);
            new MaterialAlertDialogBuilder(themeContext)
                    .setTitle("编辑名称")
                    .setView(input)
                    .setPositiveButton("确定", (dialog, which) -> {
                        String newName = input.getText().toString();
                        button.setButtonName(newName);
                        if (tvKeyCommand != null) {
                            tvKeyCommand.setText("按键指令:" + newName);
                        }
                        if (dvbPreview != null) {
                            dvbPreview.setButtonName(newName);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
    /**
     * Mouse variant of the rename dialog: the name is stored in the content description, which is
     * also what saving reads, and only the control and the command line are updated.
     */
    private void showRenameMouseDialog(DraggableVirtualMouse mouse, TextView tvKeyCommand) {
        if (getContext() == null) return;
        // 创建输入框
        EditText input = new EditText(getContext());
        input.setText(mouse.getContentDescription());
        input.setSingleLine(true);
        input.setTextColor(0xFF000000);  // 确保文字为黑色
        Context appCtx = getContext();
        if (appCtx != null) {
            int systemDayNightAlert = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
            ContextThemeWrapper themeContext = new ContextThemeWrapper(appCtx, systemDayNightAlert);
            new MaterialAlertDialogBuilder(themeContext)
                    .setTitle("编辑名称")
                    .setView(input)
                    .setPositiveButton("确定", (dialog, which) -> {
                        String newName = input.getText().toString();
                        mouse.setContentDescription(newName);
                        if (tvKeyCommand != null) {
                            tvKeyCommand.setText("按键指令:" + newName);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
    /**
     * Rounds to the nearest dp. For example, 301px at density 2 is 150.5, which gives 151.
     */
    private int pxToDp(int px) {
        return Math.round(px / getResources().getDisplayMetrics().density);
    }
    /**
     * Works in floats, so fractional dp values inside the range pass through unchanged.
     */
    private float sliderValue(Slider slider, float value) {
        return Math.max(slider.getValueFrom(), Math.min(value, slider.getValueTo()));
    }
    /**
     * Truncates rather than rounds. For example, 10dp at density 2.625 is 26.25, which gives 26px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    /**
     * Handed to each button and mouse when it is created, so it should be set before controls are
     * added. Joysticks are not given it.
     */
    private VirtualButtonActionListener actionListener;
    public void setVirtualButtonActionListener(VirtualButtonActionListener listener) {
        this.actionListener = listener;
    }
}
