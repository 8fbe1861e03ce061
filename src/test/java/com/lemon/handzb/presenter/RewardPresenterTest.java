package com.lemon.handzb.presenter;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.model2.ApiResponse;
import com.lemon.handzb.model2.UserStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

/** The newbie page's status load, as its flatMap step builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RewardPresenterTest {

    @Test
    public void aStatusWithoutItsAppListStillEndsTheLoad() {
        ApiResponse<UserStatus> status = new ApiResponse<>();
        status.setData(new UserStatus());
        TestSubscriber<Object> out = new TestSubscriber<>();
        new RewardPresenter(RuntimeEnvironment.getApplication()).loadObservable(status).subscribe(out);
        // the completion is what clears loading for the next loadData
        out.assertNoValues();
        out.assertCompleted();
    }
}
