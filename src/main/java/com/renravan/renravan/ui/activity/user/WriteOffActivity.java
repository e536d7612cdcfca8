/*
 * Lets the logged-in member type up to five coupon codes into an editable list and submit them to
 * the server for write-off. infoList holds one bean per input row; the list adapter copies each
 * row's text into its bean as the user types, the title button appends an empty bean, and the
 * confirm button gathers the non-empty texts into addString and posts them. A single empty row is
 * shown at start, and a successful submit closes the activity.
 */
package com.renravan.renravan.ui.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.member.CancelDiscountRequestObject;
import com.evlavik.model.request.member.CancelDiscountRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.bean.AddListBean;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

public class WriteOffActivity extends BaseActivity {
    @Bind(R.id.title_iv_right)
    ImageButton titleIvRight;
    @Bind(R.id.add_list)
    ListView addList;
    /**
     * Holds what each row's text is; the EditTexts are recycled between rows, so the beans keep
     * the typed codes.
     */
    private List<AddListBean> infoList = new ArrayList<>();
    private ListViewAdapter adapter;
    /**
     * Codes collected at submit time; cleared before each collection so a retry after an error
     * does not send a code twice.
     */
    private List<String> addString = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initViewsAndEvents() {
        titleIvRight.setVisibility(View.VISIBLE);
        titleIvRight.setImageResource(R.drawable.ic_add);
        adapter = new ListViewAdapter(this, infoList);
        addList.setAdapter(adapter);
        // The starting empty row, added after the adapter is set and then announced by the notify
        // call.
        infoList.add(new AddListBean());
        adapter.notifyDataSetChanged();
    }

    class ListViewAdapter extends BaseAdapter {
        private List<AddListBean> mData;
        private Context mContext;

        ListViewAdapter(Context context, List<AddListBean> data) {
            this.mContext = context;
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_write_off, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 保存当前的数据对象
            final AddListBean itemObj = mData.get(position);
            // 如果已经有TextWatcher，则将其反注册，防止重复触发TextChanged事件，导致的数据保存错误
            if (holder.editText.getTag() instanceof TextWatcher) {
                holder.editText.removeTextChangedListener(
                        (TextWatcher) holder.editText.getTag());
            }
            // The stored text is filled in before the new watcher is attached, so filling it does
            // not call setText on the bean again.
            holder.editText.setText(itemObj.getText());
            TextWatcher textWatcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // 文字改变后，更新对应的数据源，确保数据源中数据的一致性
                    itemObj.setText(s.toString());
                }
            };
            holder.editText.addTextChangedListener(textWatcher);
            // 将TextWatcher保存起来，便于下次反注册
            holder.editText.setTag(textWatcher);
            return convertView;
        }

        private class ViewHolder {

            private EditText editText;

            ViewHolder(View view) {
                editText = view.findViewById(R.id.edit_code);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure_add, R.id.title_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_add:
                addString.clear();
                // Blank rows are skipped; when every row is blank a prompt to enter a coupon code
                // is shown and no request is sent.
                for (AddListBean info : infoList) {
                    if (!StringUtils.isEmpty(info.getText())) {
                        addString.add(info.getText());
                    }
                }
                if (addString.size() <= 0) {
                    showToast("请输入优惠券编码");
                    return;
                }
                showLoading();
                CancelDiscountRequestParam param = new CancelDiscountRequestParam();
                param.setRecordId(MyApplication.getLoginUser().getMemberId());
                param.setDiscountCodeList(addString);
                CancelDiscountRequestObject object = new CancelDiscountRequestObject();
                object.setParam(param);
                // On success a confirmation toast is shown and the activity closes; on error the
                // rows keep their typed codes so the member can submit again.
                httpTool.post(object, Apis.CANCEL_DISCOUNT, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject result) {
                        hideLoading();
                        showToast("核销成功");
                        finish();
                    }

                    @Override
                    public void onError(String erromsg, String errortype) {
                        hideLoading();
                        showToast(erromsg);
                    }
                });
                break;
            case R.id.title_iv_right:
                // The limit counts all rows, blank ones included: with five rows present, another
                // tap only shows the five-coupon limit message.
                if (infoList.size() >= 5) {
                    showToast("最多可核销5张优惠券");
                    return;
                }
                infoList.add(new AddListBean());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
