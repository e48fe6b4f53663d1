/*
 * Loads the saved SMS phone set into the view on attach and, on save, stores a non-empty list or
 * asks the view to confirm before storing an empty set. Storage goes only through DataStore.
 */
package ru.pelnetix.ui.messagephones;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.ui.base.BasePresenter;

public class MessagePhonesPresenter extends BasePresenter<MessagePhonesView> {

    private final DataStore dataStore;

    @Inject
    MessagePhonesPresenter(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(MessagePhonesView view) {
        super.attachView(view);
        Set<String> smsPhones = dataStore.getSMSPhones();
        // The list order is the set's iteration order, not the order in which the numbers were
        // added.
        view.setMessagePhones(new ArrayList<>(smsPhones));
    }

    void onConfirmClose(MessagePhonesView view) {
        dataStore.setSMSPhones(new HashSet<>());
        view.close();
    }

    void onClickSave(MessagePhonesView view, List<String> items) {
        // An empty list is not stored directly; the view must first confirm, and onConfirmClose
        // does the clearing.
        if (items.size() > 0) {
            // Copying into a HashSet drops duplicate strings and does not keep list order.
            dataStore.setSMSPhones(new HashSet<>(items));
            view.close();
        } else {
            view.confirmClose();
        }
    }
}
