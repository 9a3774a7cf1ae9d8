/*
 * Edits one text tag for a photo and keeps a most-recent-first history of tags in
 * SharedPreferences as a JSON string list. init loads the history, and the RecyclerView shows it
 * through an adapter given the same list. Tapping an item copies it into the input, and a long
 * press opens a delete popup above it. Saving, by button or Enter, puts the trimmed text at the
 * front, drops duplicates, writes the list back and returns the tag in the launching intent. Each
 * change to tagData is followed by writing the whole list under TAGS_KEY.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.PhotoEditTagsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public class TagsEditActivity extends AppCompatActivity implements View.OnClickListener {
    private AppCompatEditText etTabContent;
    private Toast toast;
    private SharedPreferences sp;
    /**
     * Key inside the "Tags" preferences file under which the whole list is stored as JSON.
     */
    private final String TAGS_KEY = "tabs";
    private Gson gson;
    private AppCompatTextView tvRecommendTag;
    /**
     * 标签列表
     */
    private List<String> tagData;
    private RecyclerView rvTags;
    private PhotoEditTagsAdapter photoEditTagsAdapter;
    private PopupWindow popupWindow;
    /**
     * Index of the item last long-pressed; the popup's delete handler removes this entry.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_edit);
        init();
        initDeletePopupWindow();
        setEditText();
        setRVTags();
    }

    private void init() {
        etTabContent = findViewById(R.id.et_tabContent);
        AppCompatImageButton ibExit = findViewById(R.id.ib_exit);
        AppCompatButton btnOk = findViewById(R.id.btn_ok);
        tvRecommendTag = findViewById(R.id.tv_recommendTag);
        rvTags = findViewById(R.id.rv_tags);

        ibExit.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        gson = new Gson();
        tagData = new ArrayList<>();
        sp = getSharedPreferences("Tags", MODE_PRIVATE);
        String json = sp.getString(TAGS_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            // Only a non-empty stored string is parsed; otherwise the history starts empty.
            tagData = string2List(gson, json);
        }
    }

    private void initDeletePopupWindow() {
        AppCompatTextView tv = new AppCompatTextView(this);
        tv.setBackgroundResource(R.drawable.tab_delete_bg);
        tv.setText(R.string.text_delete);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setPadding(0, 13, 0, 0);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
        // The size is 190×100 pixels, not dp, and onLongItemClick uses these values to centre the
        // popup above the pressed tag.
        popupWindow = new PopupWindow(tv, 190, 100);
        popupWindow.setOutsideTouchable(true);
        tv.setOnClickListener(v -> {
            // Removes by index, de-duplicates again and saves the full list before telling the
            // adapter which row went away.
            tagData.remove(position);
            removeRepeat(tagData);
            sp.edit().putString(TAGS_KEY, list2String(gson, tagData)).apply();
            photoEditTagsAdapter.notifyItemRemoved(position);
            popupWindow.dismiss();
        });
    }

    private void setEditText() {
        etTabContent.requestFocus();
        etTabContent.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN saves once per Enter press, since the key also sends
            // ACTION_UP; returning true keeps Enter from reaching the field.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                saveTabContent();
                return true;
            }
            return false;
        });
    }

    private void setRVTags() {
        tvRecommendTag.setVisibility(tagData.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        photoEditTagsAdapter = new PhotoEditTagsAdapter(tagData);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(photoEditTagsAdapter);
        photoEditTagsAdapter.setOnItemListener(new PhotoEditTagsAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                String text = tagData.get(position);
                etTabContent.setText(text);
                etTabContent.setSelection(text.length());
            }

            @Override
            public void onLongItemClick(View view, int position) {
                TagsEditActivity.this.position = position;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // For a 300×80 px tag, x = 150 − 95 = 55 and y = −80 − 100 − 5 = −185, so the
                // popup sits centred with its bottom 5 px above the tag's top.
                popupWindow.showAsDropDown(view, view.getWidth() / 2 - popupWindow.getWidth() / 2, -view.getHeight() - popupWindow.getHeight() - 5, Gravity.TOP);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_exit) {
            finish();
        } else if (id == R.id.btn_ok) {
            saveTabContent();
        }
    }

    /**
     * 保存标签
     */
    private void saveTabContent() {
        String trim = Objects.requireNonNull(etTabContent.getText()).toString().trim();
        if (TextUtils.isEmpty(trim)) {
            // Cancels any toast still on screen so repeated taps replace it instead of queuing.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, R.string.content_not_blank, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Overrides the short length passed to makeText, so the message stays up for the long
            // duration.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            // Adding at index 0 and then de-duplicating moves an existing tag to the front:
            // ["a","b"] plus "b" gives ["b","a","b"], then ["b","a"].
            tagData.add(0, trim);
            removeRepeat(tagData);
            sp.edit().putString(TAGS_KEY, list2String(gson, tagData)).apply();
            Intent intent = getIntent();
            intent.putExtra("tag", trim);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 将字符串转为泛型列表
     *
     * @param gson 转换器
     * @param json 序列化的字符串
     * @return List泛型列表
     */
    private List<String> string2List(Gson gson, String json) {
        // The TypeToken gives Gson the generic element type, so the result is a List of String.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 将List泛型列表转换为字符串
     *
     * @param gson     转换器
     * @param tagsList List泛型列表
     * @return 字符串
     */
    private String list2String(Gson gson, List<String> tagsList) {
        return gson.toJson(tagsList);
    }

    /**
     * 去重保持原插入顺序
     */
    private void removeRepeat(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each string in list order.
        LinkedHashSet<String> hashSet = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(hashSet);
    }

}
