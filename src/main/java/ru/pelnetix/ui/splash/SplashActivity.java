/*
 * Launch screen that moves straight on to StartActivity. On each onStart it asks its presenter to
 * complete, and the presenter calls back onInitComplete on the attached view. That opens
 * StartActivity and finishes this screen, so back does not return here.
 */
package ru.pelnetix.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.start.StartActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.onComplete();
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
    public void onInitComplete() {
        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
        startActivity(intent);

        finish();
    }
}
