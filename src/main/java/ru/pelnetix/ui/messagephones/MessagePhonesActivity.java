/*
 * Lets the user build and save a list of phone numbers for messages. The adapter holds the working
 * list, filled by the presenter when the view is attached, and typed numbers are added at its top.
 * An observer on the adapter switches between the empty placeholder and the list whenever the item
 * count changes. Save hands the list to the presenter, which either stores it and calls close or
 * calls confirmClose to ask before clearing the stored numbers.
 */
package ru.pelnetix.ui.messagephones;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.pelnetix.databinding.ActivityMessagePhonesBinding;
import ru.pelnetix.domain.text.MobilePhoneTextFormatter;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.messagephones.adapter.MessagePhonesAdapter;
import ru.pelnetix.widget.text.MobilePhoneEditText;

public class MessagePhonesActivity extends BaseActivity<MessagePhonesPresenter> implements MessagePhonesView {
    private ActivityMessagePhonesBinding binding;
    private MessagePhonesAdapter adapter;

    private MobilePhoneEditText messagePhoneEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessagePhonesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        messagePhoneEditText = binding.messagePhone;

        adapter = new MessagePhonesAdapter();
        // The three callbacks cover every change the adapter makes to its count here: setItems
        // notifies onChanged, addItem notifies an insert, and a row's delete button notifies a
        // removal. Nothing else calls updateView, so visibility stays as the layout sets it until
        // the first notification.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateView();
            }
        });

        binding.phonesList.setLayoutManager(new LinearLayoutManager(this));
        binding.phonesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.phonesList.setAdapter(adapter);

        initViewClicked();
    }

    private void updateView() {
        // INVISIBLE rather than GONE keeps the hidden view's layout space; with zero items the
        // placeholder shows and the list hides, and any other count does the opposite.
        binding.listPlaceholder.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        binding.phonesList.setVisibility(adapter.getItemCount() != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void setMessagePhones(List<String> list) {
        adapter.setItems(list);
    }

    @Override
    public void close() {
        // Reports RESULT_OK to the caller, both after a save and after a confirmed clear.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void confirmClose() {
        new AlertDialog.Builder(this)
                .setTitle(ru.pelnetix.R.string.app_name)
                .setMessage(ru.pelnetix.R.string.msg_confirm_empry_message_phones)
                .setPositiveButton(ru.pelnetix.R.string.cancel, null)
                .setNegativeButton(android.R.string.yes, ((dialog, which) -> {
                    // Confirming stores an empty set, which removes any saved numbers, then
                    // closes.
                    presenter.onConfirmClose(this);
                }))
                .show();
    }

    void initViewClicked() {
        binding.btnAddPhone.setOnClickListener(view -> {
            String messagePhone = messagePhoneEditText.getText().toString();
            // Only the digit count is checked, but the typed text with its formatting is what gets
            // stored, so the adapter's duplicate check compares the formatted strings.
            String digits = messagePhone.replaceAll("\\D","");
            if(digits.length() == MobilePhoneTextFormatter.NUMBER_LENGTH) {
                // A number with the wrong digit count is ignored without a message and stays in
                // the field for correction.
                adapter.addItem(messagePhone);
                // New items go in at position 0, so scrolling there shows the one just added.
                binding.phonesList.scrollToPosition(0);
                messagePhoneEditText.setText("");
            }
        });

        binding.btnSave.setOnClickListener(view -> {
            // getItems returns the adapter's own list, not a copy; the presenter copies it into a
            // set before storing.
            presenter.onClickSave(this, adapter.getItems());
        });

    }
}
