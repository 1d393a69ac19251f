// Stand-in for the environment switcher's EnvironmentSwitchActivity (its source is not in the repository): lists every module's environments, marks the current one, and stores the one tapped.
package com.garlerix.compile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garlerix.compile.EnvironmentFlavorSwitcher;
import com.garlerix.compile.bean.EnvironmentBean;
import com.garlerix.compile.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSwitchActivity extends Activity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EnvironmentSwitchActivity.class));
    }

    /** Module headers, each followed by its environments. */
    private final List<Object> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("切换环境");
        for (Object module : EnvironmentFlavorSwitcher.getModuleList()) {
            rows.add(module);
            rows.addAll(((ModuleBean) module).getEnvironments());
        }
        final EnvironmentBean current = EnvironmentFlavorSwitcher.getAppEnvironmentBean(this, true);

        ListView list = new ListView(this);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return rows.get(position) instanceof EnvironmentBean;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = new TextView(parent.getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                text.setPadding(pad, pad, pad, pad);
                Object row = rows.get(position);
                if (row instanceof ModuleBean) {
                    ModuleBean module = (ModuleBean) row;
                    text.setText(TextUtils.isEmpty(module.getAlias()) ? module.getName() : module.getAlias());
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                    text.setBackgroundColor(Color.LTGRAY);
                } else {
                    EnvironmentBean environment = (EnvironmentBean) row;
                    String mark = environment.equals(current) ? "✓ " : "";
                    text.setText(mark + environment.getAlias() + " (" + environment.getName() + ")\n" + environment.getUrl());
                }
                return text;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            EnvironmentFlavorSwitcher.setAppEnvironment(this, (EnvironmentBean) rows.get(position));
            finish();
        });
        setContentView(list);
    }
}
