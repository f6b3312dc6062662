/*
 * Sets up process-wide state when the application starts and reacts to process lifecycle changes.
 * onCreate runs a fixed sequence: it publishes the application context and preferences, builds the
 * ObjectBox store, configures the Fresco image pipeline around an OkHttp client, then builds emoji
 * indexes, groups and aliases before wiring UI bindings. Results go into static fields of holder
 * classes such as PrefsHolder, ObjectBoxHolder, UiState and Heartbeat, so later code depends on
 * onCreate having finished. onStateChanged tracks foreground state and launches an
 * EnableSettingTask or DisableSettingTask on the shared appScope, which onLowMemory cancels and
 * replaces.
 */
package com.jalriren.chat.dating.messenger;

import app.avatar2.ImageLoaders;
import app.avatar2.component.ComponentRegistry;
import app.base.BaseApplication;
import app.chat.launcher.ChatLauncher;
import app.coroutine.context.AppCoroutineContext;
import kotlin.jvm.functions.Function2;
import app.coroutine.launch.ContactNotifier;
import app.coroutine.launch.CoroutineLauncher;
import app.coroutine.scope.AppScope;
import app.dispatch.DispatchRunnable;
import app.dispatch.TypingHolder;
import app.emoji.alias.CustomAlias;
import app.emoji.alias.DefaultAliases;
import app.emoji.alias.EmojiAlias;
import app.emoji.alias.ExtraAliases;
import app.emoji.config.EmojiConfig;
import app.emoji.core.EmojiMeta;
import app.emoji.core.Heartbeat;
import app.emoji.core.ProfileFragment;
import app.emoji.data.EmojiGroupImpl;
import app.emoji.data.EmojiRegistry;
import app.emoji.data.EmojiSource;
import app.emoji.data.SimpleEmojiNode;
import app.emoji.model.EmojiGroup;
import app.emoji.model.EmojiNode;
import app.fresco.FrescoInitializer;
import app.image.builder.PipelineBuilder;
import app.image.pipeline.MainBinding;
import app.image.pipeline.PipelineConfig;
import app.image.supplier.MemoryCacheSupplier;
import app.log.CacheLogger;
import app.log.LogPrinter;
import app.nativeload.NativeLoadChecker;
import app.nativeload.error.NativeLoadError;
import app.network.ServiceLocator;
import okhttp3.OkHttpClient;
import app.product.model.ProductListState;
import app.product.ui.ProductListBinding;
import app.settings.task.DisableSettingTask;
import app.settings.task.EnableSettingTask;
import app.trace.TraceSection;
import app.ui.state.UiState;
import app.util.dimen.DimenUtils;
import app.util.flags.FlagHolder;
import app.util2.AppContextHolder;
import app.util2.ObjectBoxHolder;
import app.util2.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.jalriren.chat.dating.messenger.model.entity.MyObjectBox;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class App extends BaseApplication implements LifecycleEventObserver {
	/**
	 * Shared scope for tasks launched from onStateChanged; created in the static initializer and
	 * replaced by onLowMemory, so callers must read the field each time rather than keep a copy.
	 */
	public static AppScope appScope;
	static {
		appScope = CoroutineLauncher.create();
		// Starts true, so the process counts as foreground before the first lifecycle event
		// arrives.
		isForeground = true;
	}
	public static Context appContext;

	public static boolean isForeground;
	/** The passcode lock screen is showing (set by the passcode screens). */
	public static boolean isLocked;
	/** A store purchase flow is running (set by the purchase screens). */
	public static boolean isPurchasing;
	/**
	 * Context passed with every launch from onStateChanged.
	 */
	public final AppCoroutineContext coroutineContext = ContactNotifier.defaultContext;

	public static boolean flag;

	/**
	 * Only ordinals 1 and 4 launch a task; every other event returns early and leaves isForeground
	 * unchanged. Both branches launch on whatever appScope holds at that moment, with this
	 * instance's coroutineContext.
	 */
	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		AppScope scope;
		AppCoroutineContext context = coroutineContext;
		Function2 task;
		switch (event.ordinal()) {
			case 1:
				isForeground = false;
				scope = appScope;
				task = new EnableSettingTask(2, null);
				break;
			case 4:
				isForeground = true;
				long currentTimeMillis = System.currentTimeMillis();
				SharedPreferences prefs = PrefsHolder.prefs;
				// PrefsHolder.prefs is set in onCreate; if an event reaches this branch before
				// that, the Kotlin helper throws instead of letting a null be dereferenced.
				if (prefs == null) {
					Intrinsics.throwUninitializedPropertyAccessException("prefs");
					throw null;
				}
				SharedPreferences.Editor edit = prefs.edit();
				// apply writes to disk asynchronously, so the lifecycle callback does not block,
				// while the new value is visible to readers of the same preferences at once.
				edit.putLong("lastAppBackgroundedTime", currentTimeMillis);
				edit.apply();

				scope = appScope;
				task = new DisableSettingTask(2, null);
				break;
			default:
				return;
		}
		CoroutineLauncher.launch(scope, context, task, 2);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

		appContext = applicationContext;
		// Registers this instance so ProcessLifecycleOwner forwards process-wide events to
		// onStateChanged.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		SharedPreferences sharedPreferences = AppContextHolder.get().getSharedPreferences("default", 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");

		// Published so onStateChanged and other code read the same "default" preferences file.
		PrefsHolder.prefs = sharedPreferences;

		Context mContext = AppContextHolder.get();
		BoxStoreBuilder builder = MyObjectBox.builder();
		Context mCon = mContext.getApplicationContext();

		// Fails fast with a clear message before any reflective call is attempted on a null
		// receiver.
		if (mCon == null) {
			throw new NullPointerException("Context may not be null");
		}

		Object androidContext;

		try {
			// Looked up by reflection; any failure, including a missing method or an exception
			// thrown inside it, is wrapped in a RuntimeException and aborts startup.
			androidContext = mCon.getClass().getMethod("getApplicationContext").invoke(mCon);
		} catch (Exception e) {
			throw new RuntimeException("context must be a valid Android Context", e);
		}

		builder.androidContext(androidContext);
		File dir;

		try {
			Method method = mCon.getClass().getMethod("getFilesDir");
			dir = (File) method.invoke(mCon);

			// A null files dir gets exactly one more attempt; if it is still null, the check below
			// throws.
			if (dir == null) {
				System.err.println("getFilesDir() returned null - retrying once...");
				dir = (File) method.invoke(mCon);
			}
		} catch (Exception e) {
			throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e);
		}

		// Both checks abort startup: the files dir must be non-null and must already exist,
		// because only the subdirectory below is created here.
		if (dir == null) {
			throw new IllegalStateException("Android files dir is null");
		}

		if (!dir.exists()) {
			throw new IllegalStateException("Android files dir does not exist");
		}

		String name = "objectbox";
		dir = new File(dir, "objectbox");

		// The result of mkdir is ignored; existence is checked again afterwards, so a failed
		// create throws with the full path in the message.
		if (!dir.exists()) {
			dir.mkdir();

			if (!dir.exists()) {
				String message = "Could not init Android base dir at " + dir.getAbsolutePath();

				throw new RuntimeException(message);
			}
		}

		// Covers a plain file already occupying the objectbox path.
		if (!dir.isDirectory()) {
			String message = "Android base dir is not a dir: " + dir.getAbsolutePath();
			throw new RuntimeException(message);
		}

		// The built store is published to ObjectBoxHolder for the rest of the app.
		BoxStore store = builder.build();
		ObjectBoxHolder.store = store;

		/**
		 * Fresco!!!!!
		 */

		Context mbContext = AppContextHolder.get();
		Context mbCon = AppContextHolder.get();
		ServiceLocator serviceLocator = ServiceLocator.instance;

		// The OkHttp client from ServiceLocator.client backs the pipeline's MemoryCacheSupplier.
		OkHttpClient networkClient = (OkHttpClient) ServiceLocator.client.getValue();

		PipelineBuilder pipelineBuilder = new PipelineBuilder(mbCon);
		pipelineBuilder.supplier = new MemoryCacheSupplier(networkClient);
		pipelineBuilder.loggingEnabled = true;

		PipelineConfig impl = new PipelineConfig(pipelineBuilder);

		TraceSection.mark();
		// A repeated initialization only logs a warning; the rest of the setup still runs and
		// overwrites the earlier pipeline state.
		boolean alreadyInitialized = FrescoInitializer.initialized;

		if (alreadyInitialized) {
			if (CacheLogger.logger.isLoggable(Log.WARN)) {
				LogPrinter.log(Log.WARN, FrescoInitializer.class.getSimpleName(), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
			}
		} else {
			FrescoInitializer.initialized = true;
		}

		FlagHolder.enabled = true;
		boolean isNativeLoaded = NativeLoadChecker.isNativeLoaded();

		// Native code is initialized by reflection only when NativeLoadChecker reports it is not
		// yet loaded.
		if (!isNativeLoaded) {
			TraceSection.mark();

			try {
				try {
					// Lets the ClassNotFoundException handler below compile
					if (false) {
						throw (ClassNotFoundException) null;
					}
					// The init method is static, so the receiver is null; each of the four
					// reflective failures below takes the same fallback with the same
					// NativeLoadError, and the finally block closes the trace mark whether or not
					// the call succeeded.
					NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, mbContext);
				} catch (ClassNotFoundException e) {
					NativeLoadChecker.initFallback(new NativeLoadError(6));
				} catch (IllegalAccessException e) {
					NativeLoadChecker.initFallback(new NativeLoadError(6));
				} catch (InvocationTargetException e) {
					NativeLoadChecker.initFallback(new NativeLoadError(6));
				} catch (NoSuchMethodException e) {
					NativeLoadChecker.initFallback(new NativeLoadError(6));
				}
			} finally {
				TraceSection.mark();
			}
		}

		Context pipelineContext = mbContext.getApplicationContext();
		Class<MainBinding> factoryClass = MainBinding.class;
		// Locking on MainBinding.class serializes factory setup; an existing factory is replaced
		// rather than kept, and only a warning is logged.
		synchronized (factoryClass) {
			if (MainBinding.factory != null && CacheLogger.logger.isLoggable(Log.WARN)) {
				LogPrinter.log(Log.WARN, factoryClass.getSimpleName(), "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
			}
			MainBinding.factory = new MainBinding(impl);
		}

		TraceSection.mark();
		PipelineDraweeControllerBuilderSupplier config = new PipelineDraweeControllerBuilderSupplier(pipelineContext);
		// The same supplier object is stored in FrescoInitializer.config and handed to
		// SimpleDraweeView.
		SimpleDraweeView.initialize(FrescoInitializer.config = config);

		TraceSection.mark();
		TraceSection.mark();

		ImageLoaders.components = new ComponentRegistry(17);

		Context context = AppContextHolder.get();
		Context appContext = UiState.context;
		TypingHolder typingHolder = new TypingHolder(27);
		typingHolder.attach(context);
		UiState.context = context.getApplicationContext();

		// If the window service or its default display is missing, refreshRate keeps whatever
		// value it already had.
		WindowManager windowManager = (WindowManager) context.getSystemService("window");
		if (windowManager != null) {
			Display display = windowManager.getDefaultDisplay();
			if (display != null) {
				UiState.refreshRate = display.getRefreshRate();
			}
		}

		EmojiAlias defaultAlias = DefaultAliases.alias;
		// Aliases are keyed by lower-cased name, so a later alias whose name differs only in
		// letter case replaces an earlier one; the custom alias added at the end of onCreate
		// follows the same rule.
		HashMap aliases = UiState.aliases;
		aliases.put(defaultAlias.name.toLowerCase(), defaultAlias);
		EmojiAlias extraAlias = ExtraAliases.alias;
		aliases.put(extraAlias.name.toLowerCase(), extraAlias);

		Context context2 = AppContextHolder.get();
		// Never filled, so every group's offset below is 0.
		int[] customCategories = new int[8];
		EmojiRegistry registry = new EmojiRegistry();
		EmojiSource source = EmojiSource.DEFAULT;

		Heartbeat.context = context2;
		// Small and large emoji sizes are converted from 20 dp and 34 dp to pixels for this
		// device.
		Heartbeat.smallSize = DimenUtils.dpToPx(context2, 20.0F);
		Heartbeat.largeSize = DimenUtils.dpToPx(context2, 34.0F);
		HashMap index = Heartbeat.index;
		// Cleared before rebuilding, so a second run does not leave stale entries.
		index.clear();
		Heartbeat.bitmaps = new Bitmap[8][];
		Heartbeat.loaded = new boolean[8][];
		int category = 0;

		int length;
		// bitmaps and loaded are parallel per-category arrays: row c of each is sized to
		// EmojiSource.emojiStrings[c].length, so one category and position pair addresses both.
		while (category < Heartbeat.bitmaps.length) {
			length = EmojiSource.emojiStrings[category].length;
			Heartbeat.bitmaps[category] = new Bitmap[length];
			Heartbeat.loaded[category] = new boolean[length];
			category++;
		}

		String[][] emojiStrings = EmojiSource.emojiStrings;
		int group = 0;

		String[] row;
		while (true) {
			// Both this loop and the group loop below assume exactly eight categories, so
			// EmojiSource.emojiStrings and groupNames must each have at least eight rows.
			if (group >= 8) break;

			int position = 0;

			// Each emoji string maps to its place; for example, the sixth string of row 2 gets
			// category 2 and position 5. The casts mean a position above 32767 would wrap, and a
			// string repeated in several rows keeps its last place.
			for (row = emojiStrings[group]; position < row.length; ++position) {
				String emoji = row[position];
				EmojiMeta meta = new EmojiMeta();
				meta.category = (byte) group;
				meta.position = (short) position;
				index.put(emoji, meta);
			}
			++group;
		}

		// Groups are built only while EmojiRegistry.groups is null, so groups from the first run
		// are kept on later runs.
		if (EmojiRegistry.groups == null) {
			EmojiSource defaultSource = EmojiSource.DEFAULT;
			EmojiGroup[] groups = new EmojiGroup[8];
			EmojiRegistry.groups = groups;

			for (int groupIndex = 0; groupIndex < 8; ++groupIndex) {
				EmojiGroup[] registryGroups = EmojiRegistry.groups;
				int customCategory = customCategories[groupIndex];
				EmojiGroupImpl emojiGroup = new EmojiGroupImpl();

				String[][] groupNames = EmojiSource.groupNames;
				EmojiNode[] nodes = new EmojiNode[groupNames[groupIndex].length];
				emojiGroup.emojis = nodes;

				for (int i = 0; i < groupNames[groupIndex].length; ++i) {
					String emoji = groupNames[groupIndex][i];
					SimpleEmojiNode node = new SimpleEmojiNode(emoji);
					String stripped = emoji.replace("", "").replace("", "").replace("", "").replace("", "").replace("", "");
					// For strings in variationSet, the calling thread blocks on the profile latch
					// until it opens, then posts a DispatchRunnable for the node to that handler;
					// an exception from await is swallowed and the post still happens.
					if (EmojiSource.variationSet.contains(stripped)) {
						ProfileFragment fragment = Heartbeat.profile;
						DispatchRunnable runnable = new DispatchRunnable(node, emoji);
						try {
							fragment.latch.await();
						} catch (Exception ignored) {
						}
						fragment.handler.post(runnable);
					}
					nodes[i] = node;
				}
				String groupName = "";
				// Names follow group index 0 to 7; the empty default never survives because the
				// loop stops before 8.
				switch (groupIndex) {
					case 0:
						groupName = "Smileys and people";
						break;
					case 1:
						groupName = "Animals and nature";
						break;
					case 2:
						groupName = "Food and drink";
						break;
					case 3:
						groupName = "Activity";
						break;
					case 4:
						groupName = "Travel and places";
						break;
					case 5:
						groupName = "Objects";
						break;
					case 6:
						groupName = "Symbols";
						break;
					case 7:
						groupName = "Flags";
						break;
				}
				emojiGroup.name = groupName;
				emojiGroup.offset = customCategory;
				registryGroups[groupIndex] = emojiGroup;
			}
		}
		// Runs only after the index, groups and aliases exist, receiving this application and the
		// registry created above.
		EmojiConfig.init(this, registry);
		ProductListState productListState = new ProductListState();
		productListState.value = null;
		// The binding starts with a null product list value and is published through
		// UiState.binding.
		ProductListBinding productListBinding = new ProductListBinding(productListState);
		UiState.binding = productListBinding;
		EmojiAlias aliasCustom = new CustomAlias("");
		HashMap map = UiState.aliases;

		map.put(aliasCustom.name.toLowerCase(), aliasCustom);
		EmojiConfig.chatLauncher = new ChatLauncher(17);
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		CoroutineLauncher.cancel(appScope);
		appScope = CoroutineLauncher.create();
	}
}
