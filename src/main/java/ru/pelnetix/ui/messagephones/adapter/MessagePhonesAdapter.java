/*
 * RecyclerView adapter over an in-memory list of phone strings, newest first, each row with a
 * delete button. It owns the list and hands out the live reference through getItems, so callers
 * see every later addition and removal. Every change is reported through notify calls, which the
 * activity observes to show or hide its placeholder.
 */
package ru.pelnetix.ui.messagephones.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelnetix.databinding.LayoutMessagePhoneItemBinding;

public class MessagePhonesAdapter extends RecyclerView.Adapter<MessagePhonesAdapter.ViewHolder> {

    private List<String> items = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutMessagePhoneItemBinding binding = LayoutMessagePhoneItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position is read at click time rather than using i, because earlier removals shift
        // rows without rebinding them, so i can be stale.
        viewHolder.bind(items.get(i), v -> {
            int adapterPosition = viewHolder.getAdapterPosition();
            // A second tap while the row is being removed has no position any more.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            items.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<String> getItems() {
        // Returns the backing list itself, so changes made through it bypass the notify calls.
        return items;
    }

    public void setItems(List<String> items) {
        // Appends to the current items rather than replacing them, and skips the duplicate check
        // that addItem does.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(String item) {
        // The check is exact string equality, so the same digits typed with different formatting
        // count as different entries.
        if (!items.contains(item)) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LayoutMessagePhoneItemBinding binding;

        ViewHolder(LayoutMessagePhoneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final String phone, View.OnClickListener onDeleteListener) {
            binding.buttonDelete.setOnClickListener(onDeleteListener);
            binding.phone.setText(phone);
        }
    }
}
