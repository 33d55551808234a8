/*
 * RecyclerView adapter for a country dial-code picker. Each row shows a flag, a country name and a
 * dial code, and marks the selected entry. setCountryCodes must run before rows are bound, because
 * the list starts unset. Taps go to CountryCodeClickListener, which flags the tapped code as
 * selected and forwards it to the OnCountryCodeSelectedListener that this class exposes through
 * getListener.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CountryCode;
import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CountryCodeAdapter2 extends RecyclerView.Adapter {

    protected final Context context;
    private OnCountryCodeSelectedListener listener;
    private List<CountryCode> countryCodes;

    /**
     * A static accessor so that CountryCodeClickListener can reach the private listener. It
     * returns null when none was given.
     */
    public static OnCountryCodeSelectedListener getListener(CountryCodeAdapter2 adapter) {
        return adapter.listener;
    }

    public CountryCodeAdapter2(@NonNull Context context,OnCountryCodeSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and refreshes every row. No diff is computed.
     */
    public void setCountryCodes(@NonNull final List<CountryCode> countryCodes) {
        this.countryCodes = countryCodes;
        notifyDataSetChanged();
    }

    public void bindCountryCode(@NonNull final CountryCodeViewHolder viewHolder, final int pos) {
        final CountryCode countryCode = countryCodes.get(pos);
        // A null entry leaves the recycled holder as it was, including its old texts and click
        // listener.
        if (countryCode == null) {
            return;
        }

        // A selected code gets the selected layout state, the selected text style and the check
        // mark.
        if(countryCode.isCountryCodeSelected()) {
            viewHolder.getItemLayout().setSelected(true);
            ViewUtils.setTextAppearanceCompat(context, viewHolder.getNameView(), R.attr.freshchatSelectedCountryNameInBottomsheet);
            ViewUtils.showView(viewHolder.getSelectedView());
        }else if(viewHolder.getItemLayout().isSelected()) {
            countryCode.setCountryCodeSelected(false);
            viewHolder.getItemLayout().setSelected(false);
            ViewUtils.setTextAppearanceCompat(context, viewHolder.getNameView(), R.attr.freshchatUnselectedCountryNameInBottomsheet);
            ViewUtils.hideView(viewHolder.getSelectedView());
        }

        viewHolder.getFlagView().setImageResource(countryCode.getFlagResId());
        viewHolder.getNameView().setText(countryCode.getCountryName());
        viewHolder.getCodeView().setText(countryCode.getCountryDialCode());
        // A new listener is attached on every bind, so the click always refers to the code now in
        // this row.
        viewHolder.getItemLayout().setOnClickListener(new CountryCodeClickListener(this, countryCode));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(countryCodes);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder below, so the cast always holds.
        bindCountryCode((CountryCodeViewHolder) holder, position);
    }

    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.freshchat_country_code_item_layout, parent, false);
        return new CountryCodeViewHolder(view);
    }

        /* Interface */

    /**
     * To capture the selected CountryCode
     */
    public interface OnCountryCodeSelectedListener {

        /**
         * The code is passed together with its flag resource and dial string, which are the same
         * values the row displays.
         */
        void onCountryCodeSelected(CountryCode countryCode, int flagResId, String countryCodeDial);
    }

    public class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        private ImageView flagView;
        private TextView nameView, codeView;
        private RelativeLayout itemLayout;
        private ImageView selectedView;

        public CountryCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.freshchat_country_code_flag);
            nameView = itemView.findViewById(R.id.freshchat_country_name);
            codeView = itemView.findViewById(R.id.freshchat_country_code);
            itemLayout = itemView.findViewById(R.id.freshchat_country_code_item_layout);
            selectedView = itemView.findViewById(R.id.freshchat_selected_country_code);
        }

        public ImageView getFlagView() {
            return flagView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getCodeView() {
            return codeView;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }
        public ImageView getSelectedView() {
            return selectedView;
        }
    }

}
