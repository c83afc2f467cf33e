/*
 * Builds a transparent overlay with one child view per ControlItem, taken from a JSON config under
 * "gameControls". Each child is placed by margins computed from the item's x and y against the
 * overlay size. Joysticks, buttons and mouse buttons forward their touches to a single
 * OnGameControlListener. controlItems and the children are kept in step, and each child is tagged
 * with its ControlItem so refreshAllControls and removeControlItem can find it. exportToJson
 * writes the list back in the format loadFromJson reads. The listener is read at event time, so it
 * can be set before or after loading.
 */
package com.limelight.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorvifen.bailong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏控制覆盖层视图
 * 负责管理和显示游戏内的控制元素
 */
public class GameOverlayView extends FrameLayout {

    /**
     * Compared with item.mouseButton only to pick a default icon when no iconRes is given.
     */
    private static final int MOUSE_LEFT_BUTTON_CODE  = 0x00000001; // Moonlight 鼠标左键码
    private static final int MOUSE_RIGHT_BUTTON_CODE = 0x00000003; // Moonlight 鼠标右键码
    // 回调接口
    public interface OnGameControlListener {
        void onJoystickMove(String controlId, float x, float y);
        void onJoystickRelease(String controlId); // 摇杆释放
        void onButtonPressed(String controlId, String name, int[] keys);
        void onButtonReleased(String controlId, String name, int[] keys);

        // 鼠标按钮按下/释放（接入 Moonlight 鼠标协议）
        void onMousePressed(String controlId, int mouseButton);
        void onMouseReleased(String controlId, int mouseButton);
    }

    /**
     * A single listener; null makes every control event a no-op.
     */
    private OnGameControlListener onControlListener;
    /**
     * Holds every item added, including those whose type produced no view, so exportToJson still
     * writes them.
     */
    private final List<ControlItem> controlItems = new ArrayList<>();
    /**
     * Seeded from the display size in init, then replaced by the overlay's own size in
     * onSizeChanged.
     */
    private int screenWidth;
    private int screenHeight;

    public GameOverlayView(Context context) {
        super(context);
        init(context);
    }

    public GameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(0x00000000);
        getScreenSize(context);
    }

    /**
     * If no WindowManager is returned the sizes stay 0, so percent positions compute to 0 until
     * onSizeChanged.
     */
    private void getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Percentages become relative to the overlay itself. For example, "50%" with w 2000 gives
        // a left margin of 1000, and refreshAllControls reapplies this to every child.
        screenWidth = w;
        screenHeight = h;
        refreshAllControls();
    }

    private void refreshAllControls() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only children tagged with a ControlItem are repositioned. Any other child is left
            // alone.
            if (child.getTag() instanceof ControlItem) {
                updateControlPosition(child, (ControlItem) child.getTag());
            }
        }
    }

    public boolean loadFromJson(String jsonConfig) {
        try {
            JSONObject root = new JSONObject(jsonConfig);
            JSONArray jsonArray = root.getJSONArray("gameControls");

            // Clearing happens only after the root and its array have parsed, so bad top-level
            // JSON keeps the current controls. A failure in a later item returns false with the
            // earlier items already added.
            removeAllViews();
            controlItems.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject controlJson = jsonArray.getJSONObject(i);
                ControlItem item = new ControlItem(controlJson);
                controlItems.add(item);

                View controlView = createControlView(item);
                // An item of unknown type stays in controlItems but gets no view.
                if (controlView != null) {
                    controlView.setTag(item);
                    // These params replace any set while creating the view, such as the joystick's
                    // own size params.
                    LayoutParams params = createLayoutParams(item);
                    addView(controlView, params);
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private View createControlView(ControlItem item) {
        if (ControlItem.TYPE_JOYSTICK.equals(item.type)) {
            return createJoystickView(item);
        } else if (ControlItem.TYPE_BUTTON.equals(item.type)) {
            return createButtonView(item);
        } else if (ControlItem.TYPE_MOUSE.equals(item.type)) {
            return createMouseView(item);
        }
        return null;
    }

    private JoystickView createJoystickView(final ControlItem item) {
        JoystickView joystick = new JoystickView(getContext());
        int sizePx = item.getSizePx(getContext());
        joystick.setLayoutParams(new LayoutParams(sizePx, sizePx));

        joystick.setJoystickListener(new JoystickView.JoystickListener() {
            @Override
            public void onMove(float x, float y) {
                if (onControlListener != null) {
                    // The listener is checked on each event, so controls created before
                    // setOnGameControlListener still report once it is set.
                    onControlListener.onJoystickMove(item.id, x, y);
                }
            }
            @Override
            public void onRelease() {
                if (onControlListener != null) {
                    onControlListener.onJoystickRelease(item.id);
                }
            }
        });
        return joystick;
    }

    private VirtualButtonView createButtonView(final ControlItem item) {
        VirtualButtonView button = new VirtualButtonView(getContext());
        button.setButtonName(item.name);
        // Null keys become an empty array.
        button.setKeys(item.keys != null ? item.keys : new int[0]);
        button.setSize(item.getSizePx(getContext()));

        button.setOnButtonPressListener(new VirtualButtonView.OnButtonPressListener() {
            @Override
            public void onPressed(int[] keyCodes) {
                if (onControlListener != null) {
                    onControlListener.onButtonPressed(item.id, item.name, keyCodes);
                }
            }
            @Override
            public void onReleased(int[] keyCodes) {
                if (onControlListener != null) {
                    onControlListener.onButtonReleased(item.id, item.name, keyCodes);
                }
            }
        });
        return button;
    }

    private VirtualButtonView createMouseView(final ControlItem item) {
        VirtualButtonView mouseButton = new VirtualButtonView(getContext());
        // The label stays empty and the name goes to the content description, falling back to "鼠标"
        // when null.
        mouseButton.setButtonName("");
        mouseButton.setContentDescription(item.name != null ? item.name : "鼠标");
        mouseButton.setSize(item.getSizePx(getContext()));
        int res = item.iconRes;
        // An explicit iconRes wins. Otherwise the left and right codes pick the built-in
        // drawables, and any other code leaves 0.
        if (res == 0) {
            if (item.mouseButton == MOUSE_LEFT_BUTTON_CODE) {
                res = R.drawable.ic_axi_mouse_left;
            } else if (item.mouseButton == MOUSE_RIGHT_BUTTON_CODE) {
                res = R.drawable.ic_axi_mouse_right;
            }
        }
        mouseButton.setCenterIconRes(res);
        mouseButton.setOnButtonPressListener(new VirtualButtonView.OnButtonPressListener() {
            @Override
            public void onPressed(int[] keyCodes) {
                if (onControlListener != null) {
                    // The key codes from the button are ignored; the item's mouse button code is
                    // reported instead.
                    onControlListener.onMousePressed(item.id, item.mouseButton);
                }
            }
            @Override
            public void onReleased(int[] keyCodes) {
                if (onControlListener != null) {
                    onControlListener.onMouseReleased(item.id, item.mouseButton);
                }
            }
        });
        return mouseButton;
    }

    private LayoutParams createLayoutParams(ControlItem item) {
        int sizePx = item.getSizePx(getContext());
        // The box is square, sizePx by sizePx.
        LayoutParams params = new LayoutParams(sizePx, sizePx);
        updateLayoutParamsPosition(params, item);
        return params;
    }

    private void updateLayoutParamsPosition(LayoutParams params, ControlItem item) {
        int xPx = item.getXPx(getContext(), screenWidth);
        int yPx = item.getYPx(getContext(), screenHeight);
        // The margins set the control's top-left corner, not its centre.
        params.leftMargin = xPx;
        params.topMargin = yPx;
    }

    private void updateControlPosition(View view, ControlItem item) {
        // The cast holds for children added through createLayoutParams, which builds this
        // FrameLayout's LayoutParams.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        updateLayoutParamsPosition(params, item);
        view.setLayoutParams(params);
    }

    /**
     * No check is made for an existing id, so duplicate ids can coexist.
     */
    public void addControlItem(ControlItem item) {
        controlItems.add(item);
        View view = createControlView(item);
        if (view != null) {
            view.setTag(item);
            LayoutParams params = createLayoutParams(item);
            addView(view, params);
        }
    }

    public void removeControlItem(String controlId) {
        // controlId must be non-null, since equals is called on it. Both loops scan from the end,
        // so with duplicate ids only the last matching item and the last matching child are
        // removed.
        for (int i = controlItems.size() - 1; i >= 0; i--) {
            if (controlId.equals(controlItems.get(i).id)) {
                controlItems.remove(i);
                break;
            }
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getTag() instanceof ControlItem) {
                if (controlId.equals(((ControlItem) child.getTag()).id)) {
                    removeViewAt(i);
                    break;
                }
            }
        }
    }

    public void clearAllControls() {
        removeAllViews();
        controlItems.clear();
    }

    public List<ControlItem> getControlItemList() {
        // The list is copied but the items are shared. Changing a returned item's fields changes
        // what exportToJson writes, and its view moves only on the next refresh.
        return new ArrayList<>(controlItems);
    }

    /**
     * Returns null when serialising fails.
     */
    public String exportToJson() {
        try {
            JSONObject config = new JSONObject();
            JSONArray controlsArray = new JSONArray();
            for (ControlItem item : controlItems) {
                JSONObject controlJson = item.toJson();
                controlsArray.put(controlJson);
            }
            // Uses the same key that loadFromJson reads.
            config.put("gameControls", controlsArray);
            return config.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setOnGameControlListener(OnGameControlListener listener) {
        this.onControlListener = listener;
    }
}
