/*
 * Turns a list of CallEntry items into RecyclerView rows. setItems replaces the whole list and
 * redraws it. Each row shows the phone numbers joined by commas, the entry time and an icon chosen
 * by entry mode. Tapping a row whose entry has more than one number passes those numbers to
 * OnClickPhonesListener.
 */
package ru.pelnetix.ui.callevents;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.pelnetix.R;
import ru.pelnetix.databinding.LayoutCallEntryItemBinding;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.entity.CallEntry;

public class CallEventsAdapter extends RecyclerView.Adapter<CallEventsAdapter.ViewHolder> {

    /**
     * Receives the tapped entry's phone array; it is called only for entries with two or more
     * numbers.
     */
    interface OnClickPhonesListener {
        void onClick(String[] phones);
    }

    private final List<CallEntry> items = new ArrayList<>();
    private final OnClickPhonesListener listener;

    /**
     * Holds the binding from the latest onCreateViewHolder call; each ViewHolder keeps its own
     * reference, and bind uses that one.
     */
    private LayoutCallEntryItemBinding binding;

    CallEventsAdapter(OnClickPhonesListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = LayoutCallEntryItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given entries into the adapter's own list, so the rows change only through this
     * method; notifyDataSetChanged redraws every row because no diff is computed.
     */
    void setItems(List<CallEntry> entries) {
        items.clear();
        items.addAll(entries);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private LayoutCallEntryItemBinding binding;
        /**
         * Each holder has its own formatter, producing day.month.year with 24-hour time.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

        ViewHolder(@NonNull View itemView, LayoutCallEntryItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        private void bind(CallEntry entry, OnClickPhonesListener listener) {
            Resources resources = itemView.getContext().getResources();

            // A null phone array gives empty text instead of passing null to join.
            binding.phones.setText(entry.phones != null
                    ? TextUtils.join(",", entry.phones)
                    : ""
            );

            binding.timestamp.setText(dateFormat.format(new Date(entry.timestamp)));

            // icon depends on the entry mode
            switch (entry.mode) {
                case DataStore.EMERGENCY_SERVICE:
                    binding.icon.setImageDrawable(resources.getDrawable(R.drawable.ic_call));
                    break;
                case DataStore.EMERGENCY_CLINIC:
                    binding.icon.setImageDrawable(resources.getDrawable(R.drawable.ic_call_center));
                    break;
                case DataStore.EMERGENCY_SMS:
                    binding.icon.setImageDrawable(resources.getDrawable(R.drawable.ic_message));
                    break;
                // Any mode other than the three DataStore constants gets the default icon.
                default:
                    binding.icon.setImageDrawable(resources.getDrawable(R.drawable.ic_call_default));
            }

            // Holders are reused, so the click listener is set again on each bind; the new lambda
            // captures this entry and replaces the previous row's listener.
            itemView.setOnClickListener(v -> {
                // Null, empty or single-number entries ignore the tap; only two or more numbers
                // open the dialog.
                if (entry.phones != null && entry.phones.length > 1) {
                    listener.onClick(entry.phones);
                }
            });
        }
    }
}
