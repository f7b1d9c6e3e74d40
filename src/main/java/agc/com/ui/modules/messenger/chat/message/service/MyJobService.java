/*
 * Gives the job queue's framework JobScheduler-based scheduler the JobManager held by the
 * application instance.
 */
package agc.com.ui.modules.messenger.chat.message.service;

import agc.com.GoSellApplication;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

public class MyJobService extends FrameworkJobSchedulerService {


    @Override
    protected JobManager getJobManager() {
        return GoSellApplication.getInstance().getJobManager();
    }
}
