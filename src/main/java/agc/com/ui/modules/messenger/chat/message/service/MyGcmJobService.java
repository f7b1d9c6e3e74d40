/*
 * Gives the job queue's GCM-based scheduler the JobManager held by the application instance.
 */
package agc.com.ui.modules.messenger.chat.message.service;

import agc.com.GoSellApplication;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

public class MyGcmJobService extends GcmJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return GoSellApplication.getInstance().getJobManager();
    }
}
