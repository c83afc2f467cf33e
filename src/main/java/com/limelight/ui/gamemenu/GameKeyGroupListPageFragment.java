/*
 * Shows the saved game schemes in a list and routes edit, create, use and close requests to its
 * parent fragment. The list data lives in schemeList, which loadSchemes refills from
 * GameSchemeManager when the view is bound and on every resume, and which the adapter reads
 * directly. Each row's edit and use buttons call handleEditScheme and handleUseScheme; requests go
 * through getPageHost, which yields the parent fragment only when it implements Host, so with any
 * other parent they do nothing. Clicking a tab changes which tab is highlighted.
 */
package com.limelight.ui.gamemenu;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.bailong.R;
import com.limelight.gamecontrol.GameScheme;
import com.limelight.gamecontrol.GameSchemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏按键组列表页面。
 *
 * 这是游戏内弹窗中的二级页面:
 * - 负责展示已保存的游戏方案；
 * - 提供返回、新建、编辑、切换方案等入口。
 */
public class GameKeyGroupListPageFragment extends Fragment implements View.OnClickListener {

    /**
     * 游戏按键组列表页面和宿主之间的轻量通信接口。
     * 二级页面不直接依赖外层 Dialog，只通过宿主执行“关闭弹窗”和“切换页面”。
     */
    public interface Host {
        /**
         * 请求关闭整个游戏内弹窗。
         */
        void onRequestCloseEditor();

        /**
         * 请求进入新建/编辑方案页面。
         *
         * @param schemeId 小于等于 0 表示新建；大于 0 表示编辑指定方案。
         */
        void onRequestOpenVirtualManager(long schemeId);

        /**
         * 请求当前游戏界面应用指定方案。
         *
         * @param schemeId 游戏方案 ID。
         */
        void onRequestUseScheme(long schemeId);
    }

    /**
     * 顶部返回按钮：关闭当前页。
     */
    private ImageButton ibtnBack;

    /**
     * 左侧分类：配置列表。
     */
    private TextView tabConfigList;

    /**
     * 左侧分类：我的配置。
     */
    private TextView tabMy;

    /**
     * 左侧分类：收藏配置。
     */
    private TextView tabFavorite;

    /**
     * 顶部搜索框。
     */
    private EditText edtSearch;

    /**
     * 右侧已保存方案列表。
     */
    private ListView lvKeyboardConfigs;

    /**
     * 底部“新建”按钮：打开方案页面，并新建一个方案。
     */
    private Button btnCreateKeyboard;

    /**
     * 底部“应用”按钮。
     */
    private Button btnUseKeyboard;

    /**
     * 当前页面展示的方案列表数据。
     */
    private final List<GameScheme> schemeList = new ArrayList<>();

    /**
     * 方案列表适配器。
     */
    private SchemeListAdapter schemeListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.dialog_game_key_group_list, container, false);
        bindView(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up schemes changed by the edit page when this page comes back.
        loadSchemes();
    }

    /**
     * 绑定列表页控件、加载左侧分类按钮并初始化方案列表。
     */
    private void bindView(View root) {
        ibtnBack = root.findViewById(R.id.ibtn_back);
        tabConfigList = root.findViewById(R.id.tab_config_list);
        tabMy = root.findViewById(R.id.tab_my);
        tabFavorite = root.findViewById(R.id.tab_favorite);
        edtSearch = root.findViewById(R.id.edt_search);
        lvKeyboardConfigs = root.findViewById(R.id.lv_keyboard_configs);
        btnCreateKeyboard = root.findViewById(R.id.btn_create_keyboard);
        btnUseKeyboard = root.findViewById(R.id.btn_use_keyboard);

        // The Host contract treats this as closing the whole dialog, not just this page.
        ibtnBack.setOnClickListener(v -> {
            Host host = getPageHost();
            if (host != null) {
                host.onRequestCloseEditor();
            }
        });
        tabConfigList.setOnClickListener(this);
        tabMy.setOnClickListener(this);
        tabFavorite.setOnClickListener(this);
        btnCreateKeyboard.setOnClickListener(this);
        btnUseKeyboard.setOnClickListener(this);

        // The first tab starts highlighted.
        selectTab(tabConfigList);
        // The adapter is created before loadSchemes so its notifyDataSetChanged reaches the list.
        schemeListAdapter = new SchemeListAdapter();
        lvKeyboardConfigs.setAdapter(schemeListAdapter);
        loadSchemes();
    }

    /**
     * 重新加载方案列表。
     */
    private void loadSchemes() {
        // Without a context the manager cannot be reached, so the previous list is kept.
        if (getContext() == null) return;
        List<GameScheme> schemes = GameSchemeManager.getInstance(getContext()).getAllSchemes();
        // Clearing and refilling keeps the same list instance the adapter reads, so only a notify
        // is needed.
        schemeList.clear();
        // A null result from getAllSchemes leaves the list empty.
        if (schemes != null) {
            schemeList.addAll(schemes);
        }
        if (schemeListAdapter != null) {
            schemeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开指定方案的编辑页面。
     */
    private void handleEditScheme(GameScheme scheme) {
        Host host = getPageHost();
        if (host != null) {
            // A stored scheme's id is passed; the Host contract treats values above 0 as editing
            // that scheme.
            host.onRequestOpenVirtualManager(scheme.id);
        }
    }

    /**
     * 将指定方案设为默认方案，并通知当前游戏应用。
     */
    private void handleUseScheme(GameScheme scheme) {
        if (scheme == null || getContext() == null) return;

        GameSchemeManager manager = GameSchemeManager.getInstance(getContext());
        //设为默认方案
        if (!manager.setDefaultScheme(scheme.id)) {
            Toast.makeText(getContext(), "应用方案失败", Toast.LENGTH_SHORT).show();
            return;
        }

        //统计使用次数
        manager.incrementUseCount(scheme.id);

        // Reload after the manager writes so the list reflects the new default and use count.
        loadSchemes();
        //应用方案
        Host host = getPageHost();

        if (host != null) {
            // The dialog's implementation applies the scheme to the game and then navigates back.
            host.onRequestUseScheme(scheme.id);
        }

        //显示提示信息
        Toast.makeText(getContext(), "已应用方案：" + (scheme.name == null ? "未命名方案" : scheme.name), Toast.LENGTH_SHORT).show();
    }

    private Host getPageHost() {
        // Only the parent fragment is checked, not the activity.
        Fragment parent = getParentFragment();
        return parent instanceof Host ? (Host) parent : null;
    }

    /**
     * 同步左侧分类按钮选中态。
     */
    private void selectTab(TextView selected) {
        TextView[] tabs = new TextView[]{tabConfigList, tabMy, tabFavorite};
        for (TextView tab : tabs) {
            // Tabs missing from the inflated layout are skipped.
            if (tab == null) continue;
            // Selected tab gets the blue text and icon tint; the others get the disabled color.
            boolean isSelected = tab == selected;
            tab.setTextColor(getResources().getColor(isSelected ? R.color.colorBtnBlueBg : R.color.colorBtnBlueBgDisable));
            tab.setCompoundDrawableTintList(isSelected
                    ? getResources().getColorStateList(R.color.colorBtnBlueBg)
                    : getResources().getColorStateList(R.color.colorBtnBlueBgDisable));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_config_list) {
            selectTab(tabConfigList);
        } else if (id == R.id.tab_my) {
            selectTab(tabMy);
        } else if (id == R.id.tab_favorite) {
            selectTab(tabFavorite);
        } else if (id == R.id.btn_create_keyboard) {
            //新建方案
            Host host = getPageHost();

            if (host != null) {
                //打开方案页面，默认新建一个方案
                host.onRequestOpenVirtualManager(-1);
            }
        }
    }

    /**
     * 方案列表适配器：每一行展示方案名、描述以及编辑/应用按钮。
     */
    private class SchemeListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return schemeList.size();
        }

        @Override
        public Object getItem(int position) {
            return schemeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is the scheme's own id rather than its position.
            return schemeList.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are inflated once and reused, with their child views cached in a
            // ViewHolder stored as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_scheme_row, parent, false);
                holder = new ViewHolder();
                //方案名称
                holder.tvName = convertView.findViewById(R.id.tv_scheme_name);
                //方案描述
                holder.tvDesc = convertView.findViewById(R.id.tv_scheme_desc);
                //编辑方案
                holder.btnEdit = convertView.findViewById(R.id.btn_edit_scheme);
                //应用方案
                holder.btnUse = convertView.findViewById(R.id.btn_use_scheme);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //获取方案
            final GameScheme scheme = schemeList.get(position);
            //按需加载->方案名称
            holder.tvName.setText(scheme.name == null ? "未命名方案" : scheme.name);
            //按需加载->方案描述
            holder.tvDesc.setText(scheme.description == null ? "" : scheme.description);

            //编辑方案
            holder.btnEdit.setOnClickListener(v -> handleEditScheme(scheme));
            //应用方案
            holder.btnUse.setOnClickListener(v -> handleUseScheme(scheme));
            return convertView;
        }
    }

    /**
     * 方案列表项控件缓存。
     */
    private static class ViewHolder {
        TextView tvName;
        TextView tvDesc;
        Button btnEdit;
        Button btnUse;
    }
}
