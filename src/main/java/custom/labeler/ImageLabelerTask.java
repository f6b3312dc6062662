/*
 * Runs custom image labeling on frames and reports each detect call's outcome. Construction wires
 * a dispatcher, a task queue, a usage tracker and a DetectorCache shared per model source.
 * obtainDetector lazily creates the detector that detectLabels needs, and detectLabels returns an
 * empty list until that has happened. Each outcome of a detect call, failed or not, goes through
 * reportDetectionMetrics, which logs a DetectionLogEvent, queues a background report and sends
 * throttled usage data. scheduleTask runs callables on the task queue and requires a positive
 * reference count.
 */
package custom.labeler;

import app.queue.TaskQueue;

import app.listener.ExecutionListener;

import app.factory.DetectorFactory;

import app.common.BackgroundExecutor;
import app.common.ContextProvider;
import app.common.ScheduledTask;

import app.dispatch.ImageHolderBase;

import app.util2.ConstLazyFactory;
import app.util2.DetectionReport;
import app.util2.ErrorCode;
import app.util2.EventCode;
import app.util2.EventLogger;
import app.util2.ListConstants;
import app.util2.LogEvent;
import app.util2.MessageTemplate;
import app.util2.Messages;
import app.util2.ReportTask;
import app.util2.TaskDispatcher;
import app.util2.TaskDispatchers;

import app.work.ContactUpdate;
import app.work.ContactUpdate2;
import app.work.SyncTask;

import app.cache.DetectorCache;
import app.detector.DetectorConfig;
import app.model.ModelSource;
import app.record.EventRecord;
import app.retry.RetryPolicy;
import app.support.LogEventData;
import app.support.LogRequest;
import app.support.LottieHolder;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.soloader.n_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.F0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.J0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.y0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ImageLabelerTask {
    public final app.options.DetectorOptions options;
    public final ContextProvider context;
    /**
     * Reference count checked by scheduleTask, which refuses work while it is zero.
     */
    public final AtomicInteger refCount;
    public final TaskDispatcher logger;
    public final TaskQueue executor;
    /**
     * Null until obtainDetector runs; detectLabels reads it under the instance lock.
     */
    public app.detector.ImageLabelerDetector detector;
    public final AtomicBoolean initialized;
    public final DetectorCache detectorHolder;
    public final app.usage.UsageTracker metricsLogger;
    /**
     * Not final; DetectionLogEvent and ModelLoadEvent read it when they build payloads, and each
     * detection report carries it.
     */
    public EventLogger eventLogger;


    public ImageLabelerTask(ContextProvider contextProvider, app.options.DetectorOptions options) {
        TaskDispatcher logger = TaskDispatchers.getDispatcher();
        this.refCount = new AtomicInteger(0);
        this.initialized = new AtomicBoolean(false);
        this.executor = new TaskQueue(4, false);
        LottieHolder.checkNotNull(contextProvider, "Context can not be null");
        this.context = contextProvider;
        this.options = options;
        this.logger = logger;
        Context context = contextProvider.getContext();
        app.usage.UsageTracker metricsLoggerRegistry = new app.usage.UsageTracker(context, 8);
        this.metricsLogger = metricsLoggerRegistry;
        this.eventLogger = DetectorFactory.createEventLogger(options, null);
        ModelSource modelSource = options.source;
        n_2 cacheLock = DetectorCache.lock;
        DetectorCache detectorCache;
        // One shared cache entry per model source
        synchronized (DetectorCache.class) {
            LottieHolder.checkNotNull(modelSource);
            // The cache is keyed by the source's string form, so two tasks whose sources print the
            // same text share one DetectorCache, created with the first task's context provider.
            String valueOf = modelSource.toString();
            HashMap hashMap = DetectorCache.cache;
            if (!hashMap.containsKey(valueOf)) {
                hashMap.put(valueOf, new DetectorCache(contextProvider, modelSource));
            }
            detectorCache = (DetectorCache) hashMap.get(valueOf);
        }
        this.detectorHolder = detectorCache;
    }

    public static app.detector.DetectionResult obtainDetector(ImageLabelerTask imageLabelerTask, ModelSource modelSource) {
        u0_2 task;
        // The detector is built only once per task; later calls reuse it and just return its
        // current result.
        if (imageLabelerTask.detector == null) {
            ContextProvider contextProvider = imageLabelerTask.context;
            app.options.DetectorOptions detectorOptions = imageLabelerTask.options;
            Context context = contextProvider.getContext();
            DetectorConfig options = new DetectorConfig(detectorOptions.threshold, detectorOptions.maxResults, modelSource);
            F0_2 crashReporter = J0_2.b("vision-internal-vkp");
            // The shared u0_2 instance is created once under the class lock, then reused by every
            // detector built afterwards.
            synchronized (u0_2.class) {
                if (u0_2.d == null) {
                    y0_2 ksReader = y0_2.d(context);
                    y0_2 lrkReader = new y0_2();
                    J0_2.b("shared-acceleration-allowlist");
                    y0_2 deviceAllowlist = new y0_2();
                    long j = u0_2.b;
                    long j2 = u0_2.c;
                    u0_2.d = new u0_2(ksReader, lrkReader, deviceAllowlist, j, j2);
                }
                task = u0_2.d;
            }
            LottieHolder.checkNotNull(task);
            imageLabelerTask.detector = new app.detector.ImageLabelerDetector(context, options, crashReporter, task);
        }
        app.detector.ImageLabelerDetector detector = imageLabelerTask.detector;
        LottieHolder.checkNotNull(detector);
        return detector.getResult();
    }

    public final ContactUpdate2 scheduleTask(Executor executor, Callable callable, app.model.ViewRef task) {
        // Precondition: at least one reference must be held, otherwise checkState fails before
        // anything is queued.
        LottieHolder.checkState(this.refCount.get() > 0);
        // A token that is already cancelled short-circuits to a fresh cancelled task, so the
        // callable never reaches the queue.
        if (((ContactUpdate2) task.task).isCancelled()) {
            ContactUpdate2 task2 = new ContactUpdate2();
            task2.cancel();
            return task2;
        }
        app.cancel.TaskTokenSource taskCompletionSource = new app.cancel.TaskTokenSource(18);
        SyncTask ticket = new SyncTask((app.model.ViewRef) taskCompletionSource.viewRef);
        ExecutionListener listener = new ExecutionListener(executor, task, taskCompletionSource, ticket);
        // The scheduled task carries the callable, the token and the completion source, while the
        // listener gets the caller's executor; the caller receives the ticket's task, which is
        // built around that completion source.
        ScheduledTask scheduledTask = new ScheduledTask(this, task, taskCompletionSource, callable, ticket);
        this.executor.submit(scheduledTask, listener);
        return ticket.task;
    }

    /**
     * Records a usage event stamped with the current uptime and a count of zero in the shared
     * cache entry, synchronized with the other locked methods of this task.
     */
    public final synchronized void logUsage() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventRecord eventRecord = new EventRecord();
        eventRecord.timestamp = elapsedRealtime;
        eventRecord.owner = this;
        eventRecord.count = 0L;
        eventRecord.extra = null;
        this.detectorHolder.log(eventRecord);
    }

    public final ArrayList detectLabels(app.image.ImageFrame frame) {
        ArrayList arrayList;
        // The instance lock serializes detection calls on one task, so the detector read and the
        // detect call happen as one step.
        synchronized (this) {
            try {
                // Start stamp for the duration reported in metrics; a separate timestamp below
                // goes into the request itself.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                app.detector.ImageLabelerDetector detector = this.detector;
                if (detector == null) {
                    // No metrics are reported on this path; callers just get an empty list.
                    Log.e("CustomImageLabelerTask", "Image labeler is not initialized.");
                    arrayList = new ArrayList();
                } else {
                    int width = frame.width;
                    int height = frame.height;
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    int rotation = frame.rotation;
                    int rotationMode;
                    // Converts degrees to the quarter-turn index the request expects: 90 gives 1,
                    // 270 gives 3, and any other angle such as 45 throws.
                    switch (rotation) {
                        case 0:
                            rotationMode = 0;
                            break;
                        case 90:
                            rotationMode = 1;
                            break;
                        case 180:
                            rotationMode = 2;
                            break;
                        case 270:
                            rotationMode = 3;
                            break;
                        default:
                            throw new IllegalArgumentException("Invalid rotation: " + rotation);
                    }
                    app.request.DetectionRequest detectRequest = new app.request.DetectionRequest(width, height, 0, rotationMode, elapsedRealtime2);
                    app.detector.DetectionResponse detectResult = detector.detect(frame, detectRequest);
                    app.detector.DetectionResult detectionResult = detectResult.result;
                    boolean result = detectionResult.success;
                    if (!result) {
                        ErrorCode errorCode = ErrorCode.UNKNOWN_ERROR;
                        MessageTemplate messages = Messages.template;
                        // The failure is reported with the shared empty list before any exception
                        // is thrown, so metrics are sent even when the call then fails.
                        reportDetectionMetrics(errorCode, detectionResult, frame, ListConstants.EMPTY, detectResult.isFinal, elapsedRealtime);
                        app.errors.DetectionException exception = detectionResult.exception;
                        if (exception != null) {
                            throw exception;
                        }
                        // Without an attached exception the failure surfaces only as an empty
                        // list.
                        arrayList = new ArrayList();
                    } else if (detectResult.labels.isEmpty()) {
                        ArrayList results = new ArrayList();
                        // Success with no labels is still reported as NO_ERROR, with a label count
                        // of 0.
                        reportDetectionMetrics(ErrorCode.NO_ERROR, detectionResult, frame, results, detectResult.isFinal, elapsedRealtime);
                        arrayList = results;
                    } else {
                        ArrayList results = new ArrayList();
                        // Copies each detected label into an ImageLabel in the detector's order,
                        // so the first one becomes the logged first label index.
                        for (app.detector.DetectedLabel detectedLabel : (List<app.detector.DetectedLabel>) detectResult.labels) {
                            String text = detectedLabel.text;
                            float confidence = detectedLabel.confidence;
                            int index = detectedLabel.index;
                            String id = detectedLabel.id;
                            results.add(new app.label.ImageLabel(confidence, index, text, id));
                        }
                        reportDetectionMetrics(ErrorCode.NO_ERROR, detectionResult, frame, results, detectResult.isFinal, elapsedRealtime);
                        arrayList = results;
                    }
                }
                return arrayList;
            } catch (Throwable th) {
                // Rethrows the original throwable unwrapped, including the DetectionException
                // above and the rotation error.
                throw sneakyThrow(th);
            }
        }
    }

    public final void reportDetectionMetrics(ErrorCode errorCode, app.detector.DetectionResult result, app.image.ImageFrame frame, List list, boolean isFinal, long startTime) {
        // The duration spans the whole call from the start stamp in detectLabels, covering
        // detection and label copying.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        LogEvent logEvent = new DetectionLogEvent(this, elapsed, errorCode, result, isFinal, frame, list);
        // First sink: the dispatcher, under the custom image label detect code.
        this.logger.log(logEvent, EventCode.CUSTOM_IMAGE_LABEL_DETECT);
        DetectionReport report = new DetectionReport();
        report.logger = this.eventLogger;
        report.errorCode = errorCode;
        report.isFinal = isFinal;
        RetryPolicy retryPolicy = new RetryPolicy(15);
        // Second sink: a report queued on the background executor, so this call does not wait for
        // it.
        BackgroundExecutor.INSTANCE.execute(new ReportTask(this.logger, new ConstLazyFactory(report), elapsed, retryPolicy));
        long currentTime = System.currentTimeMillis();
        // Converts the duration to a wall-clock start: with now at 1,000,000 ms and 250 ms
        // elapsed, the logged start is 999,750.
        long startTimeMs = currentTime - elapsed;
        int errorCodeNum = errorCode.code;
        app.usage.UsageTracker metricsLogger = this.metricsLogger;
        synchronized (metricsLogger) {
            AtomicLong atomicLong = (AtomicLong) metricsLogger.lastLogTime;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Usage is sent at most once every 30 minutes
            if (atomicLong.get() != -1) {
                AtomicLong atomicLong2 = (AtomicLong) metricsLogger.lastLogTime;
                // For example, with the last send at 1,000,000 ms of uptime and now at 2,700,000,
                // the gap of 1,700,000 is within 1,800,000, so the method returns here after the
                // first two sinks have already run.
                if (elapsedRealtime - atomicLong2.get() <= TimeUnit.MINUTES.toMillis(30L)) {
                    return;
                }
            }
            app.clearcut.ClearcutClient clearcutClient = (app.clearcut.ClearcutClient) metricsLogger.client;
            List logEvents = Arrays.asList(new LogEventData[]{new LogEventData(24308, errorCodeNum, 0, startTimeMs, currentTime, null, null, 0, -1)});
            ContactUpdate2 sendTask = clearcutClient.send(new LogRequest(0, logEvents));
            // The completion callback receives the tracker and this same uptime value.
            ImageHolderBase callback = new ImageHolderBase(metricsLogger, elapsedRealtime, 4);
            Executor executor = ContactUpdate.executor;
            sendTask.onComplete(executor, callback);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
