/*
 * Manages optional feature modules that are found at run time through ServiceLoader, starts them,
 * and routes calls from the rest of the SDK to whichever of them loaded. initializeModules loads
 * every TMXModuleInitializerInterface implementation, turns each returned key and instance into a
 * typed ModuleBase wrapper through createModule, keeps it in the instance map modules, then calls
 * init on each wrapper with parameters from buildModuleParams. Wrappers that start record a bit in
 * enabledFlags, and each outcome is written to the static moduleStatus map, which
 * getModuleStatuses later turns into a report. The other methods look a module up through
 * getModule, which returns it only when it is active and of the class its key expects, and then
 * forward to it. Calls on a module therefore do nothing, or return null or zero, until
 * initializeModules has run.
 */
package app.devicecheck;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.lexisnexisrisk.dalsalio.TMXConfig;
import com.lexisnexisrisk.dalsalio.TMXModuleClassLoader;
import com.lexisnexisrisk.dalsalio.TMXModuleInitializerInterface;
import com.lexisnexisrisk.dalsalio.TMXModuleMetadataProviderInterface;
import com.lexisnexisrisk.dalsalio.TMXProfilingConnectionsInterface;
import com.lexisnexisrisk.dalsalio.TMXScanEndNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ModuleManager {
    public static int stateCode;
    public static int guardCode;
    private static String connectionsTag;
    private static String deviceTag;
    private static String networkTag;
    private static String sensorTag;
    private static String locationTag;
    private static String softwareTag;
    private static String hardwareTag;
    private static String appTag;
    private static String versionTag;
    private static String packageTag;
    private static String scanTag;
    private static String profileTag;
    private static String logTag;

    /**
     * Maps a module key to the single bit that initializeModules ORs into enabledFlags when that
     * module starts.
     */
    private static final Map<String, Long> moduleFlags;
    /**
     * Shared by all instances and written by static and instance methods alike: keys are module
     * keys or interface class names, values are status strings that getModuleStatuses reports.
     */
    private static final Map<String, String> moduleStatus;
    /**
     * Maps an implementation class name to a module key; filterCompatible uses it to file a
     * version mismatch under that module's key.
     */
    static final Map<String, String> moduleClassNames;

    /**
     * Holds the OR of moduleFlags bits for modules that started in the last initializeModules
     * call; it is 0 before that call.
     */
    private long enabledFlags;
    /**
     * Holds one wrapper per known module key, with only the first wrapper kept for each key.
     */
    private final Map<String, ModuleBase> modules;

    /**
     * Each constant is a distinct single bit, so several can be combined with OR and tested with
     * AND.
     */
    private static final long MODULE_FLAG_CORE = 0x1;
    private static final long MODULE_FLAG_LOCATION = 0x2;
    static final long MODULE_FLAG_DEVICE_SECURITY = 0x4;
    static final long MODULE_FLAG_SENSORS = 0x08;

    static {
        // These fixed assignments to LogWrapper and StringDecoder fields run before the first
        // StringDecoder.decode call in this block.
        LogWrapper.isSys = 3935;
        stateCode = 7400;
        StringDecoder.flowState = 5722;
        LogWrapper.isDev = 5011;
        guardCode = 8133;
        StringDecoder.flowCheck = 7670;

        ModuleManager.connectionsTag = StringDecoder.decode("");
        ModuleManager.deviceTag = StringDecoder.decode("");
        ModuleManager.networkTag = StringDecoder.decode("");
        ModuleManager.sensorTag = StringDecoder.decode("");
        ModuleManager.locationTag = StringDecoder.decode("");
        ModuleManager.softwareTag = StringDecoder.decode("");
        ModuleManager.hardwareTag = StringDecoder.decode("");
        ModuleManager.appTag = StringDecoder.decode("");
        ModuleManager.versionTag = StringDecoder.decode("");
        ModuleManager.packageTag = StringDecoder.decode("");
        ModuleManager.scanTag = StringDecoder.decode("");

        ModuleManager.profileTag = "";
        // Every log call in this class uses this tag.
        ModuleManager.logTag = LogWrapper.tagFor(ModuleManager.class);
        moduleFlags = new HashMap<String, Long>();
        moduleStatus = new HashMap<String, String>();
        moduleClassNames = new HashMap<String, String>();

        // Four module keys get a bit here; a module whose key is absent can still start but adds
        // nothing to enabledFlags.
        moduleFlags.put(StringDecoder.decode(""), MODULE_FLAG_CORE);
        moduleFlags.put(StringDecoder.decode(""), MODULE_FLAG_LOCATION);
        moduleFlags.put(StringDecoder.decode(""), MODULE_FLAG_DEVICE_SECURITY);
        moduleFlags.put(StringDecoder.decode(""), MODULE_FLAG_SENSORS);

        // Six class-name-to-key pairs, read back by class name in filterCompatible.
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        moduleClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * A TreeMap keeps modules sorted by key, so initializeModules starts them, and scanAllModules
     * scans them, in key order.
     */
    ModuleManager() {
        modules = new TreeMap<String, ModuleBase>();
    }

    /**
     * Builds the parameter map passed to a module's init. Its hash cases are the ones createModule
     * maps to ActivityModule, BasicModule and ScanModule; no case shares the ProfilingModule hash,
     * so that key, like any unknown key, gets an empty map.
     */
    private Map<String, Object> buildModuleParams(String str, Context context, TMXConfig tMXConfig) {
        HashMap hashMap = new HashMap();
        // 65535 marks "no match": the hash only picks a candidate and equals must confirm it, so
        // an unequal string with the same hash stays at 65535 and the second switch adds nothing.
        char s = 65535;
        switch (str.hashCode()) {
            case -1951042291:
                if (str.equals(StringDecoder.decode(""))) {
                    s = 0;
                }
                break;
            case -96285750:
                if (str.equals(StringDecoder.decode(""))) {
                    s = 1;
                }
                break;
            case 1026190327:
                if (str.equals(StringDecoder.decode(""))) {
                    s = 2;
                }
                break;
            default:
                s = 65535;
                break;
        }

        switch (s) {
            case 0:
                // Copies four TMXConfig values under decoded keys; the accessors are used as they
                // stand.
                hashMap.put(StringDecoder.decode(""), tMXConfig.ULChHl());
                hashMap.put(StringDecoder.decode(""), tMXConfig.FlpLZE());
                hashMap.put(StringDecoder.decode(""), tMXConfig.jrmTrZ());
                hashMap.put(StringDecoder.decode(""), tMXConfig.NvDbKs());
                break;
            case 1:
                // Supplies the SDK level and three hardware identifiers from SystemInfo.
                hashMap.put(StringDecoder.decode(""), SystemInfo.Build.VERSION.sdkInt);
                hashMap.put(StringDecoder.decode(""), SystemInfo.HardwareStrongID.getHardwareId());
                hashMap.put(StringDecoder.decode(""), SystemInfo.HardwareStrongID.getHardwareSerial());
                hashMap.put(StringDecoder.decode(""), SystemInfo.HardwareStrongID.getHardwareModel());
                break;
            case 2:
                // Passes the current logging state along with the SDK level and the package list
                // from SystemInfo.PackageManager for this context.
                hashMap.put(StringDecoder.decode(""), LogWrapper.refreshLoggable());
                hashMap.put(StringDecoder.decode(""), LogWrapper.isEnabled());
                hashMap.put(StringDecoder.decode(""), SystemInfo.Build.VERSION.sdkInt);
                hashMap.put(StringDecoder.decode(""), new SystemInfo.PackageManager(context).listPackages());
                break;
        }

        return hashMap;
    }

    // Loads the service implementations of the given interface on a separate thread.
    private static <T> ArrayList<T> loadServices(final Class cls) {
        try {
            Callable<ArrayList<T>> loader = new Callable<ArrayList<T>>() {
                @Override
                public ArrayList<T> call() {
                    try {
                        // A class loaded by the bootstrap loader has no ClassLoader object, so
                        // that case is turned into ClassNotFoundException and reported like any
                        // other load failure.
                        ClassLoader classLoader = cls.getClassLoader();

                        if (classLoader == null) {
                            throw new ClassNotFoundException(
                                    StringDecoder.decode("") + cls.getSimpleName() + StringDecoder.decode(""));
                        }

                        // ServiceLoader searches through a TMXModuleClassLoader that wraps the
                        // interface's own loader, and filterCompatible drops every implementation
                        // without a compatible version.
                        return filterCompatible(
                                ServiceLoader.load(cls, new TMXModuleClassLoader(classLoader)).iterator(),
                                cls
                        );

                    } catch (ServiceConfigurationError | SecurityException | ClassNotFoundException e) {

                        // The failure is stored under the interface's full class name, not under a
                        // module key.
                        moduleStatus.put(
                                cls.getName(),
                                StringDecoder.decode("")
                        );

                        LogWrapper.error(
                                logTag,
                                StringDecoder.decode(""),
                                cls.getSimpleName(),
                                e.toString());

                        ErrorReporter.getInstance().report(e);

                        return null;
                    }
                }
            };

            // get blocks the caller until the load finishes, so the extra thread does not make
            // this method asynchronous.
            ExecutorService service = Executors.newSingleThreadExecutor();
            ArrayList<T> list = service.submit(loader).get();
            service.shutdown();
            return list;
        } catch (InterruptedException | ExecutionException | CancellationException
                | RejectedExecutionException | NullPointerException e) {

            // Failures of the executor or of the task itself end as a logged info line and a null
            // result, so callers see the same value as "nothing found".
            LogWrapper.info(
                    logTag,
                    StringDecoder.decode(""),
                    cls.getSimpleName(),
                    e.toString());

            return null;
        }
    }

    /**
     * Only these four keys may become wrappers; initializeModules writes a status for any other
     * key and skips it.
     */
    private boolean isKnownModule(String key) {

        return
                key.equals(StringDecoder.decode("")) ||
                key.equals(StringDecoder.decode("")) ||
                key.equals(StringDecoder.decode("")) ||
                key.equals(StringDecoder.decode(""));
    }

    /**
     * Translates an internal module key to the name used in the status report; a key not listed
     * gives null, which HashMap accepts as a key.
     */
    static String mapModuleKey(String key) {

        return
                key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") :
                        key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") :
                                key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") :
                                key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") :
                                key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") :
                                key.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : null;
    }

    /**
     * Checks that a wrapper is the class its key should produce, using the same hash-and-equals
     * pairs as createModule; the two must stay in step, or getModule will hide modules that were
     * created.
     */
    static boolean isModuleOfType(String key, ModuleBase module) {

        if (module == null) {
            return false;
        }

        // 65535 means "unknown key" and falls to the default branch, which returns false.
        char c = 65535;
        switch (key.hashCode()) {
            case -1951042291:
                if (key.equals(StringDecoder.decode(""))) c = 1;
                break;
            case -1393351993:
                if (key.equals(StringDecoder.decode(""))) c = 3;
                break;
            case -96285750:
                if (key.equals(StringDecoder.decode(""))) c = 0;
                break;
            case 1026190327:
                if (key.equals(StringDecoder.decode(""))) c = 2;
                break;
        }

        switch (c) {
            case 0:
                return module instanceof BasicModule;
            case 1:
                return module instanceof ActivityModule;
            case 2:
                return module instanceof ScanModule;
            case 3:
                return module instanceof ProfilingModule;
            default:
                return false;
        }
    }

    /**
     * Turns a service iterator into a list of implementations whose version matches; a null
     * iterator gives null.
     */
    static <T> ArrayList<T> filterCompatible(Iterator<T> iterator, Class cls) {

        if (iterator == null) {
            return null;
        }
        ArrayList<T> arraylist = new ArrayList<>();

        while (iterator.hasNext()) {
            try {
                T object = iterator.next();

                // Objects that do not implement TMXModuleMetadataProviderInterface are left out
                // silently, since there is no version to check.
                if (object instanceof TMXModuleMetadataProviderInterface) {
                    TMXModuleMetadataProviderInterface metadataProvider =
                            (TMXModuleMetadataProviderInterface) object;
                    String s = metadataProvider.getModuleVersion();

                    // A mismatch stores the module's own version string as its status, under the
                    // key moduleClassNames gives for the implementation class, if that class is
                    // listed.
                    if (!isVersionCompatible(StringDecoder.decode(""), s)) {
                        String s1 = moduleClassNames.get(object.getClass().getName());
                        if (s1 != null) {
                            moduleStatus.put(s1, "" + s);
                        }
                        LogWrapper.error(
                                logTag,
                                StringDecoder.decode(""),
                                object.getClass().getSimpleName(),
                                StringDecoder.decode(""),
                                s);
                        continue;
                    }
                    arraylist.add(object);
                }

            } catch (ServiceConfigurationError | SecurityException e) {

                // A provider that fails to load is logged and reported, and the loop goes on to
                // the next one instead of giving up the whole list.
                LogWrapper.info(
                        logTag,
                        StringDecoder.decode(""),
                        cls.getSimpleName(),
                        e.toString());

                ErrorReporter.getInstance().report(e);
            }
        }
        // An empty result becomes null, so callers test only for null.
        if (arraylist.isEmpty()) {
            arraylist = null;
        }

        return arraylist;
    }

    /**
     * Wraps an initializer's instance in the ModuleBase subclass for its key, passing the native
     * library name through; an unknown key gives null.
     */
    static ModuleBase createModule(String key, Object instance, String nativeLibName) {

        char c = 65535;
        switch (key.hashCode()) {
            case -1951042291:
                if (key.equals(StringDecoder.decode(""))) c = 1;
                break;
            case -1393351993:
                if (key.equals(StringDecoder.decode(""))) c = 3;
                break;
            case -96285750:
                if (key.equals(StringDecoder.decode(""))) c = 0;
                break;
            case 1026190327:
                if (key.equals(StringDecoder.decode(""))) c = 2;
                break;
        }

        switch (c) {
            case 0:
                return new BasicModule(instance, nativeLibName);
            case 1:
                return new ActivityModule(instance, nativeLibName);
            case 2:
                return new ScanModule(instance, nativeLibName);
            case 3:
                return new ProfilingModule(instance, nativeLibName);
            default:
                return null;
        }
    }

    // Compatible when the module version starts with the part of the required version before its first dash.
    static boolean isVersionCompatible(String requiredVersion, String moduleVersion) {
        // Example: required "4.2-1" has its dash at index 3, so "4.2.7" matches on "4.2" and
        // passes, while "4.3.0" fails; empty or null inputs return false.
        if (!CodecUtils.isEmpty(requiredVersion) && !CodecUtils.isEmpty(moduleVersion)) {
            int dashIndex = requiredVersion.indexOf('-');
            // With no dash, indexOf gives -1, and with a leading dash the prefix would be empty;
            // both cases are rejected rather than matching everything.
            if (dashIndex <= 0) {
                return false;
            }
            // regionMatches also returns false when the module version is shorter than the prefix.
            return requiredVersion.regionMatches(0, moduleVersion, 0, dashIndex);
        }
        return false;
    }

    /**
     * Returns the first implementation in ServiceLoader discovery order, or null when none loaded
     * or all failed the version check.
     */
    static TMXProfilingConnectionsInterface findProfilingConnections() {
        ArrayList arraylist = loadServices(TMXProfilingConnectionsInterface.class);

        if (arraylist != null && !arraylist.isEmpty()) {
            return (TMXProfilingConnectionsInterface) arraylist.get(0);
        }

        return null;
    }

    /**
     * Stores one of two status values under a fixed key, depending on whether the connections
     * object is of one exact class; a null argument counts as no match.
     */
    static void recordConnectionsOption(TMXProfilingConnectionsInterface connections) {
        boolean matched = false;

        if (connections != null) {
            String className = connections.getClass().getName();
            matched = className.equals(StringDecoder.decode(""));
        }
        Map<String, String> map = moduleStatus;
        String key = StringDecoder.decode("");
        map.put(key, StringDecoder.decode(matched ? "" : ""));
    }

    /**
     * Forwards activity creation to the activity module when ActivityModule.isAvailable accepts
     * it; otherwise it only logs.
     */
    void onActivityCreate(Activity activity, String str) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag = ActivityModule.isAvailable(modulebase);

        if (flag) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.onActivityCreate(activity, str);
            return;
        }

        LogWrapper.info(
                logTag,
                StringDecoder.decode(""));
    }

    /**
     * Returns the module's getValue, or null when the key has no active module of the right class.
     */
    String getModuleValue(String key) {

        ModuleBase modulebase = getModule(key);

        if (isModuleOfType(key, modulebase)) {
            return modulebase.getValue();
        }

        return null;
    }

    /**
     * Returns a module only when it is stored under this key, is the class the key expects, and is
     * active; every other accessor builds on this check.
     */
    ModuleBase getModule(String key) {

        if (modules.containsKey(key)) {
            ModuleBase modulebase = modules.get(key);

            boolean flag = isModuleOfType(key, modulebase) && modulebase.isActive();

            if (flag) {
                return modules.get(key);
            }
        }

        return null;
    }

    /**
     * Returns 0 rather than null when the module is missing, so callers can mask the result
     * directly.
     */
    Long getModuleFlag(String key, int i) {

        ModuleBase modulebase = getModule(key);

        if (isModuleOfType(key, modulebase)) {
            return modulebase.getFlag(i);
        }

        return Long.valueOf(0L);
    }

    /**
     * Calls collect with an empty map on one module and discards the result.
     */
    void clearModuleParams() {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));
        boolean flag = isModuleOfType(StringDecoder.decode(""), modulebase);

        if (flag) {
            modulebase.collect(new HashMap<String, Object>());
        }
    }

    /**
     * Passes the three strings and the activity on to the activity module, or logs when it is not
     * available.
     */
    void onModuleEvent(String first, String second, String third, Activity activity) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag = ActivityModule.isAvailable(modulebase);

        if (flag) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.onModuleEvent(first, second, third, activity);
            return;
        }

        LogWrapper.info(
                logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * Sends the given long to one module's collect under a single decoded key; returns null when
     * that module is absent.
     */
    Map<String, String> buildFlagParams(long l) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean isMatch = isModuleOfType(StringDecoder.decode(""), modulebase);

        if (isMatch) {
            HashMap<String, Object> hashmap = new HashMap<>();

            hashmap.put(StringDecoder.decode(""), Long.valueOf(l));

            return modulebase.collect(hashmap);
        }

        return null;
    }

    /**
     * Merges the key sets of all active modules; the set removes keys that several modules share.
     */
    Set<String> collectModuleNames() {

        HashSet<String> hashset = new HashSet<>();

        for (Map.Entry<String, ModuleBase> entry : modules.entrySet()) {
            ModuleBase modulebase = entry.getValue();

            if (modulebase == null) {
                continue;
            }

            if (modulebase.isActive()) {
                hashset.addAll(modulebase.getKeys());
            }
        }

        return hashset;
    }

    /**
     * Pauses the activity module if ActivityModule.isAvailable accepts it, otherwise logs.
     */
    void pauseModule() {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag1 = ActivityModule.isAvailable(modulebase);

        if (flag1) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.pauseModule();
            return;
        }

        LogWrapper.info(
                logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * The cast depends on getModule having already matched this key to the expected class.
     */
    BasicModule getBasicModule() {
        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        if (modulebase != null && modulebase.isActive()) {
            return (BasicModule) modulebase;
        }

        return null;
    }

    /**
     * Loads, starts and registers all modules; it must run before the other instance methods find
     * anything. Returns the names of modules whose init succeeded, or null when no initializer
     * could be loaded.
     */
    public List<String> initializeModules(final TMXConfig tMXConfig) {
        ArrayList arraylist;
        Context context;
        List<String> keyList;

        // The application context is reached through the config's rqzwmH result and is passed to
        // every module's init.
        context = tMXConfig.rqzwmH().appContext;

        arraylist = loadServices(TMXModuleInitializerInterface.class);

        if (arraylist == null) {

            LogWrapper.Dev.info(
                    logTag,
                    StringDecoder.decode("")
            );

            return null;
        }

        TMXModuleInitializerInterface initializer;

        Iterator localIterator1 = arraylist.iterator();
        while (localIterator1.hasNext()) {

            initializer = (TMXModuleInitializerInterface) localIterator1.next();

            LogWrapper.Dev.info(
                    logTag,
                    StringDecoder.decode("")
                            + initializer);

            // Each initializer returns a pair of module key and module instance; a null pair is
            // skipped without any status.
            Pair initResult = initializer.initialize();

            if (initResult != null) {

                if (isKnownModule((String) initResult.first)) {
                    ModuleBase modulebase = createModule(
                            (String) initResult.first,
                            initResult.second,
                            initializer.getNativeLibName()
                    );

                    // A wrapper that was not created or reports itself not loaded is recorded as a
                    // failure and never enters modules.
                    if (modulebase == null || !modulebase.isLoaded()) {
                        Map p = moduleStatus;
                        p.put(initResult.first, StringDecoder.decode(""));
                    } else if (!modules.containsKey(initResult.first)) {
                        Map map = modules;
                        map.put(initResult.first, modulebase);
                    }
                } else {
                    // Keys outside isKnownModule get a status entry but no wrapper.
                    Map p = moduleStatus;
                    p.put(initResult.first, StringDecoder.decode(""));
                }
            }
        }

        keyList = new ArrayList<String>();
        // Resetting here means repeated calls rebuild the flags from the modules that start this
        // time.
        enabledFlags = 0;
        Set set = modules.entrySet();
        Iterator iterator;

        for (iterator = set.iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ModuleBase modulebase1 = (ModuleBase) entry.getValue();

            // Each wrapper gets its own parameter map from buildModuleParams, then init decides
            // which branch below runs.
            if (modulebase1 == null) {
                Map p = moduleStatus;
                p.put(entry.getKey(), StringDecoder.decode(""));
            } else if (modulebase1.init(context, buildModuleParams((String) entry.getKey(), context, tMXConfig))) {
                // The name is listed on success even when the key has no bit in moduleFlags; only
                // keyed modules are then marked initialized and enabled and given a status.
                keyList.add(modulebase1.getName());
                Map mappedKey = moduleFlags;

                if (mappedKey.containsKey(entry.getKey())) {

                    Long flag = (Long) mappedKey.get(entry.getKey());

                    if (flag != null) {
                        // Example: if the modules with bits 0x1 and 0x4 both start, enabledFlags
                        // ends as 0x5.
                        enabledFlags = enabledFlags | flag.longValue();
                    }
                    ((ModuleBase) entry.getValue()).setInitialized(true);
                    ((ModuleBase) entry.getValue()).setEnabled(true);
                    Map p = moduleStatus;
                    p.put(entry.getKey(), StringDecoder.decode(""));
                }
            } else {
                ((ModuleBase) entry.getValue()).setInitialized(false);
                // A module whose init returns false keeps its place in modules but is marked
                // uninitialized, and its failure is logged with its name.
                Map p = moduleStatus;
                p.put(entry.getKey(), StringDecoder.decode(""));
                LogWrapper.error(
                        logTag,
                        StringDecoder.decode(""),
                        modulebase1.getName());
            }
        }

        return keyList;
    }

    /**
     * Forwards the result string, flag and activity to the activity module, or logs when it is not
     * available.
     */
    void notifyModuleResult(String str, boolean flag, Activity activity) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag1 = ActivityModule.isAvailable(modulebase);

        if (flag1) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.notifyModuleResult(str, flag, activity);
            return;
        }

        LogWrapper.info(
                logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * The cast relies on this key being the one isModuleOfType pairs with ProfilingModule;
     * otherwise null is returned.
     */
    Map<String, String> getExtraData() {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean isMatch = isModuleOfType(StringDecoder.decode(""), modulebase);

        if (isMatch) {
            ProfilingModule profilingmodule = (ProfilingModule) modulebase;
            return profilingmodule.getExtraData();
        }

        return null;
    }

    /**
     * Scans one module only if it is loaded, active and of the class its key expects.
     */
    void runModuleScan(String key) {

        ModuleBase modulebase = getModule(key);

        if (modulebase != null && modulebase.isLoaded() && modulebase.isActive()) {
            boolean flag = isModuleOfType(key, modulebase);

            if (flag) {
                modulebase.scan();
            }
        }
    }

    /**
     * Packs the request's fields into one map under decoded keys and hands it to the activity
     * module's collect; returns null when that module is not available.
     */
    Map<String, String> collectParams(ProfileRequest rg, long l, Map<String, Object> map) {
        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        if (ActivityModule.isAvailable(modulebase)) {
            // Room for the 20 fixed entries added below.
            HashMap<String, Object> hashmap = new HashMap<>(20);

            hashmap.put(StringDecoder.decode(""), Long.valueOf(l));

            hashmap.put(StringDecoder.decode(""), rg.timestamp);
            hashmap.put(StringDecoder.decode(""), rg.orgId);
            hashmap.put(StringDecoder.decode(""), rg.sessionId);
            hashmap.put(StringDecoder.decode(""), rg.pageTimestamp);
            hashmap.put(StringDecoder.decode(""), rg.edata);
            hashmap.put(StringDecoder.decode(""), rg.tags);
            hashmap.put(StringDecoder.decode(""), rg.netLog);
            hashmap.put(StringDecoder.decode(""), rg.requestOptions);
            hashmap.put(StringDecoder.decode(""), rg.profileOptions);
            hashmap.put(StringDecoder.decode(""), rg.sessionOptions);
            hashmap.put(StringDecoder.decode(""), rg.contextData);
            hashmap.put(StringDecoder.decode(""), rg.extraData);
            hashmap.put(StringDecoder.decode(""), rg.httpMethod);
            hashmap.put(StringDecoder.decode(""), rg.httpUrl);
            hashmap.put(StringDecoder.decode(""), rg.httpRequestBody);
            hashmap.put(StringDecoder.decode(""), rg.timeZone);
            hashmap.put(StringDecoder.decode(""), rg.appKey);
            hashmap.put(StringDecoder.decode(""), rg.appVersion);
            hashmap.put(StringDecoder.decode(""), rg.userId);
            hashmap.put(StringDecoder.decode(""), rg.edataTimestamp);

            // The caller's map is added last, so its entries replace request fields that use the
            // same key.
            if (map != null) {
                hashmap.putAll(map);
            }
            return modulebase.collect(hashmap);

        } else {
            return null;
        }
    }

    /**
     * Forwards the start event with its two strings and activity, or logs.
     */
    void onModuleStart(String first, String second, Activity activity) {
        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag = ActivityModule.isAvailable(modulebase);

        if (flag) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.onModuleStart(first, second, activity);
            return;
        }

        LogWrapper.info(
                logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * Forwards the stop event with its two strings and activity, or logs.
     */
    void onModuleStop(String first, String second, Activity activity) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag = ActivityModule.isAvailable(modulebase);

        if (flag) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.onModuleStop(first, second, activity);
            return;
        }

        LogWrapper.info(logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * Changes the enabled state only of a loaded, active module of the right class; other keys are
     * ignored silently.
     */
    void setModuleEnabled(String key, boolean flag) {
        ModuleBase modulebase = getModule(key);

        if (modulebase != null && modulebase.isLoaded() && modulebase.isActive() && isModuleOfType(key, modulebase)) {
            modulebase.setEnabled(flag);
        }
    }

    /**
     * Returns true as soon as one stored module is enabled; with no modules it returns false.
     */
    boolean hasEnabledModule() {

        Iterator iterator = modules.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ModuleBase modulebase = (ModuleBase) entry.getValue();

            if (modulebase == null) {
                continue;
            }
            if (modulebase.isEnabled()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Valid only after initializeModules; before that it is 0.
     */
    long getEnabledFlags() {
        return enabledFlags;
    }

    /**
     * Forwards resume to the activity module, or logs when it is not available.
     */
    void onModuleResume(Activity activity) {

        ModuleBase modulebase = getModule(StringDecoder.decode(""));

        boolean flag = ActivityModule.isAvailable(modulebase);

        if (flag) {
            ActivityModule activitymodule = (ActivityModule) modulebase;
            activitymodule.onModuleResume(activity);
            return;
        }
        LogWrapper.info(
                logTag,
                StringDecoder.decode("")
        );
    }

    /**
     * Unlike runModuleScan, this checks only that each module is active, not its class or loaded
     * state.
     */
    void scanAllModules() {

        for (Map.Entry<String, ModuleBase> entry : modules.entrySet()) {
            ModuleBase modulebase = entry.getValue();
            if (modulebase != null
                    && modulebase.isActive()) {
                modulebase.scan();
            }
        }
    }

    /**
     * Starts a package scan on the scan module in a new thread and returns whether the thread was
     * started; the scan itself may still be running when this returns.
     */
    boolean runPackageScan(final InitScanState iSta, final ScanCallback sCb, final PackageScan.PackageScanCallSource pScSu, final long l, final int i, final TMXScanEndNotifier tMXScE) {
        final ModuleBase module = getModule(StringDecoder.decode(""));
        boolean flag = module instanceof ScanModule;

        if (!flag) {
            LogWrapper.Dev.debug(logTag, StringDecoder.decode(""));
            return false;
        }

        boolean flag1;
        final boolean async;
        // Scans from INIT or PROFILE run with async set to true; any other source runs with it
        // false.
        if (pScSu != PackageScan.PackageScanCallSource.INIT) {
            flag1 = pScSu == PackageScan.PackageScanCallSource.PROFILE;
            async = flag1;
        } else {
            async = true;
        }

        // Tests bits 12 and 13 of the options: 0x1000 or 0x2000 gives true, while 0x0800 gives
        // false.
        flag1 = (l & 0x3000L) != 0;

        // A scan from any other source runs only when one of the scan options is set.
        if (!async && !flag1) {
            LogWrapper.Dev.debug(logTag, StringDecoder.decode(""));
            return false;
        }

        // beginScan decides whether a scan may start now; when it refuses, no thread is created
        // and false is returned.
        if (sCb.beginScan(async)) {
            (new Thread(new Runnable() {

                @Override
                public void run() {

                    // Any Throwable from the scan is logged and reported so it does not end the
                    // thread unhandled.
                    try {
                        LogWrapper.info(logTag, StringDecoder.decode(""), pScSu.toString());
                        ((ScanModule) module).runPackageScan(iSta.appContext, async, l, i);
                    } catch (Throwable throwable) {
                        LogWrapper.Dev.error(logTag, StringDecoder.decode("") + throwable.toString());
                        ErrorReporter.getInstance().report(throwable);
                    } finally {
                        LogWrapper.Dev.debug(logTag, StringDecoder.decode("") + String.valueOf(pScSu) + StringDecoder.decode(""));
                        // Running in finally means finishScan is reached after success and failure
                        // alike, pairing each successful beginScan with one finishScan.
                        sCb.finishScan();
                        // The notifier is completed on every path so anyone waiting on it is
                        // released; its own errors are caught separately so they cannot skip the
                        // logging.
                        if (tMXScE != null) {
                            try {
                                tMXScE.complete();
                            } catch (Throwable throwable) {
                                LogWrapper.error(logTag, StringDecoder.decode("") + throwable.toString());
                                ErrorReporter.getInstance().report(throwable);
                            }
                        }
                    }
                }

            })).start();

            // true means only that the background thread was started.
            return true;
        }

        LogWrapper.Dev.debug(
                logTag,
                StringDecoder.decode("")
        );

        // Reached when beginScan refused the scan.
        return false;
    }

    /**
     * Builds the report of module states under the names from mapModuleKey.
     */
    Map<String, String> getModuleStatuses() {
        HashMap<String, String> hashmap = new HashMap<>();
        // A fixed entry goes in first, and a stored status for the same report name replaces it
        // just below.
        hashmap.put(mapModuleKey(StringDecoder.decode("")), StringDecoder.decode(""));
        String s = moduleStatus.get(StringDecoder.decode(""));
        if (s != null) {
            hashmap.put(mapModuleKey(StringDecoder.decode("")), s);
        }
        // Every stored status is copied under its mapped name, and later entries replace earlier
        // ones that map to the same name.
        Iterator<Map.Entry<String, String>> iterator = moduleStatus.entrySet().iterator();
        // The loop runs until the iterator is exhausted, and that check is its only exit.
        do {
            if (!iterator.hasNext()) {
                return hashmap;
            }
            Map.Entry<String, String> entry = iterator.next();
            String s1 = mapModuleKey(entry.getKey());
            String s2 = entry.getValue();

            // Entries holding this one status value are not copied; instead the module's current
            // state picks one of two values from isSupported.
            if (s2.equals(StringDecoder.decode(""))) {
                ModuleBase modulebase = modules.get(entry.getKey());
                // When that module is missing or inactive, its entry is left out of the report
                // entirely.
                if (modulebase != null
                        && modulebase.isActive()) {
                    String s4;
                    if (modulebase.isSupported()) {
                        s4 = StringDecoder.decode("");
                    } else {
                        s4 = StringDecoder.decode("");
                    }
                    hashmap.put(s1, s4);
                }
            } else {
                // Any other status is reported exactly as stored.
                hashmap.put(s1, s2);
            }

        } while (true);

    }
}
