package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import insiderlogging.InsiderLogs;
import java.util.Random;

public class SessionPayloadJobService extends JobService {
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Schedules this service with JobScheduler.
   * Uses a random job ID, a minimum 2s latency and a 7s deadline.
   */
  public static void scheduleJob(final Context context) {
    ExceptionLogger exceptionLogger = ExceptionLogger.instance;

    try {
      JobInfo.Builder builder;
      try {
        // Random job ID between 1000000 and 9999999
        int randomJobId = new Random().nextInt((9999999 - 1000000) + 1) + 1000000;

        ComponentName serviceName = new ComponentName(context, SessionPayloadJobService.class);
        builder = new JobInfo.Builder(randomJobId, serviceName)
          .setMinimumLatency(2000L)          // 2 seconds minimum delay
          .setOverrideDeadline(7000L)        // 7 seconds deadline
          .setRequiredNetworkType(1);        // Any network
        builder.setRequiresBatteryNotLow(false);
      } catch (Exception e) {
        exceptionLogger.logException(e);
        builder = null;
      }

      // A null builder means construction failed and was already logged; nothing is scheduled
      // then.
      if (builder != null) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        scheduler.schedule(builder.build());
      }
    } catch (Exception e) {
      exceptionLogger.logException(e);
    }
  }

  /**
   * Called when the scheduled job is executed.
   * Starts the work on a background thread.
   *
   * @param jobParameters Parameters for the job
   * @return true if still running on background thread
   */
  @Override
  public final boolean onStartJob(final JobParameters jobParameters) {
    try {
      Thread thread = new Thread(new com.google.firebase.components.j_2(5, this, jobParameters));
      thread.start();
    } catch (Exception e) {
      finishJob(jobParameters);
      ExceptionLogger.instance.logException(e);
    }
    // Returning true tells JobScheduler the work continues on the spawned thread; if starting it
    // throws, finishJob has already released the job, so the job is not held open.
    return true;
  }

  /**
   * Called when the job is stopped.
   *
   * @param jobParameters Parameters for the job
   * @return true to reschedule the job, false to not reschedule
   */
  @Override
  public final boolean onStopJob(final JobParameters jobParameters) {
    // Returning false means a job stopped by the system is not rescheduled.
    return false;
  }

  public final void finishJob(JobParameters jobParameters) {
    try {
      // Passing false to jobFinished asks for no retry of this run.
      jobFinished(jobParameters, false);
      InsiderLogs.INSTANCE.record(C_2.sessionPayloadServiceIsStopped, 4);
    } catch (Exception exception) {
      ExceptionLogger.instance.logException(exception);
    }
  }
}
