/*
 * A dialog that hosts the list page and the editor page in one child fragment container and
 * implements both pages' Host interfaces. It starts with the list page; opening the editor
 * replaces it and adds a back stack entry, so returning pops back to the list. Using a scheme
 * applies it through the Game activity, then navigates back.
 */
package com.limelight.ui.gamemenu;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.dorvifen.bailong.R;
import com.limelight.Game;
import com.limelight.ui.BaseFragmentDialog.BaseGameMenuDialog;

/**
 * 游戏按键布局编辑弹窗入口。
 *
 * 该 Dialog 只作为容器，使用 ChildFragmentManager 承载二级页面:
 * 列表页 -> 虚拟宏布局/部件配置页。
 */
public class GameKeyLayoutEditorDialog extends BaseGameMenuDialog implements
        GameKeyGroupListPageFragment.Host,
        VirtualManagerPageFragment.Host {

    /**
     * 游戏按键组列表页面在容器中的 Fragment TAG。
     */
    private static final String TAG_PAGE_GROUP_LIST = "page_game_key_group_list";

    /**
     * 虚拟宏布局编辑页面在容器中的 Fragment TAG。
     */
    private static final String TAG_PAGE_VIRTUAL_MANAGER = "page_virtual_manager";

    /**
     * 弹窗容器布局，具体内容由内部 Fragment 承载。
     */
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_key_layout_editor;
    }

    /**
     * 初始化弹窗容器，并在首次打开时放入“游戏按键组列表”页面。
     */
    @Override
    public void bindView(View root) {
        // Adding only when the container is empty stops a recreated dialog from placing a second
        // list page over a restored one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_game_key_editor_container) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_game_key_editor_container, new GameKeyGroupListPageFragment(), TAG_PAGE_GROUP_LIST)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 二级页面请求关闭整个弹窗。
     */
    @Override
    public void onRequestCloseEditor() {
        navigateBack();
    }

    /**
     * 从列表页进入二级布局编辑页面。
     *
     * @param schemeId 方案 ID，新建时可以传 -1。
     */
    @Override
    public void onRequestOpenVirtualManager(long schemeId) {
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.setReorderingAllowed(true);
        //加载虚拟宏布局编辑页面
        VirtualManagerPageFragment fragment = new VirtualManagerPageFragment();
        //布局管理页面请求根据 schemeId 加载方案内容。
        if (schemeId > 0) {
            Bundle args = new Bundle();
            args.putLong("scheme_id", schemeId);
            fragment.setArguments(args);
        }
        tx.replace(R.id.fl_game_key_editor_container, fragment, TAG_PAGE_VIRTUAL_MANAGER);
        // The back stack entry lets onRequestBackToGroupList restore the list page with
        // popBackStack.
        tx.addToBackStack(TAG_PAGE_VIRTUAL_MANAGER);
        tx.commitAllowingStateLoss();
    }

    /**
     * 从布局编辑页返回到游戏按键组列表。
     */
    @Override
    public void onRequestBackToGroupList() {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onRequestUseScheme(long schemeId) {
        // The scheme is applied only when the dialog sits in a Game activity; navigateBack runs
        // either way.
        if (getActivity() instanceof Game) {
            //将方案应用到当前游戏界面。
            ((Game) getActivity()).applyGameScheme(schemeId);
        }
        navigateBack();
    }
}
