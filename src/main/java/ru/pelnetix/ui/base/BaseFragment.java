/*
 * Gives fragments the same component reuse scheme as the activity base class, with a separate
 * static id counter and map. onCreate takes its id from saved state or the counter, fetches or
 * creates the ConfigPersistentComponent for it, injects the presenter through a new
 * FragmentComponent, and then attaches the view at once. onDestroy detaches the presenter and
 * drops the map entry unless the host activity is changing configuration.
 */
package ru.pelnetix.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.pelnetix.AppDelegate;
import ru.pelnetix.injection.component.ConfigPersistentComponent;
import ru.pelnetix.injection.component.FragmentComponent;
import ru.pelnetix.injection.module.FragmentModule;
import ru.pelnetix.utils.DialogUtil;

import timber.log.Timber;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    private static final long START_ID = 0;
    private static final AtomicLong NEXT_ID = new AtomicLong(START_ID);
    /**
     * Separate from BaseActivity's map, so a fragment id and an activity id with the same number
     * never share a component.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();

    @Inject
    protected T presenter;
    private long fragmentId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the FragmentComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        fragmentId = savedInstanceState != null ? savedInstanceState.getLong(KEY_FRAGMENT_ID)
                : NEXT_ID.getAndIncrement();
        if (componentsArray.get(fragmentId) == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", fragmentId);
            componentsArray.put(fragmentId, AppDelegate.instance(getActivity())
                    .getComponent().getConfigPersistentComponent());
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", fragmentId);
        }
        // The FragmentModule and FragmentComponent are new each time, while the looked-up parent
        // component may be one kept from before recreation.
        inject(componentsArray.get(fragmentId).fragmentComponent(new FragmentModule(this)));
        // attachView runs right after injection, so presenter is set when subclasses attach it;
        // unlike in the activity, this happens in onCreate, not onStart.
        attachView();
    }

    protected abstract void inject(FragmentComponent fragmentComponent);

    protected abstract void attachView();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_FRAGMENT_ID, fragmentId);
    }

    @Override
    public void onDestroy() {
        // Asks the host activity, since recreation happens at activity level; this requires the
        // fragment to still have its activity when onDestroy runs.
        if (!getActivity().isChangingConfigurations()) {
            Timber.d("Clearing ConfigPersistentComponent id=%d", fragmentId);
            componentsArray.remove(fragmentId);
        }
        detachView();
        super.onDestroy();
    }

    @Override
    public void showError(CharSequence message) {
        DialogUtil.showError(getActivity(), message, getString(android.R.string.ok));
    }

    @Override
    public void showToast(CharSequence message) {
        DialogUtil.showToast(getActivity(), message, Toast.LENGTH_LONG);
    }


    protected void detachView() {
        presenter.detachView();
    }
}
