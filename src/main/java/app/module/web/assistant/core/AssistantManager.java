/*
 * Routes string paths to pages or module actions from tables loaded by reflection. registerModule
 * instantiates a module's generated provider and walks its route tables. The walk fills routes
 * (page path to RouteMeta) and providers (service metadata). start and logout fan out to modules
 * in registration order. navigation sends "/..." paths to openPage, which builds an Intent or a
 * Fragment. Any other path is split into a module name and an action name. init must run before
 * any page is opened without an Activity, because the stored Application is then the launch
 * context.
 */
package app.module.web.assistant.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IModuleProvider;
import com.zenvotia.module.core.facade.template.IProviderGroup;
import com.zenvotia.module.core.facade.template.IRecordRoute;
import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.zenvotia.module.core.facade.template.IRouteRoot;
import com.zenvotia.module.core.facade.template.ISyringe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import lib.core.router.config.RouterConfig;
import lib.framework.module.annotation.enums.RouteType;

/**
 * The router. Modules are registered by app id and started once; a path beginning with "/" opens
 * the page of the route tables, any other "module/action" path runs that module's action.
 */
public class AssistantManager {
    private static final String TAG = "AssistantManager";
    /**
     * Single shared instance; all registration state lives on it.
     */
    private static final AssistantManager INSTANCE = new AssistantManager();
    /**
     * Context for launches when the caller passes no Activity; null until init or attach runs.
     */
    private static Application application;

    /**
     * Keyed by the provider's getModuleName, not by appId, so a second module with the same name
     * replaces the first. LinkedHashMap keeps insertion order for start and logout.
     */
    private final Map<String, IModuleProvider> modules = new LinkedHashMap<>();
    /**
     * Page path to RouteMeta, filled by IRouteGroup tables and read by openPage.
     */
    private final Map<String, RouteMeta> routes = new HashMap<>();
    /**
     * Filled by IProviderGroup tables and scanned by getService.
     */
    private final Map<String, RouteMeta> providers = new HashMap<>();

    public static AssistantManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void attach(Application app) {
        init(app);
    }

    public static void enableStrictMode() {
        // Sets a shared RouterConfig flag; nothing in this class reads it.
        RouterConfig.debug = true;
    }

    /**
     * Loads "<appId>.plugin.module.ModuleRouterProvider" and the route tables its
     * ModuleRecordRouterPath lists.
     */
    public void registerModule(String appId) {
        // With appId "a.b" the class looked up is "a.b.plugin.module.ModuleRouterProvider".
        // newInstance returns null if the class is absent, and that also fails the check below.
        Object provider = newInstance(appId + ".plugin.module.ModuleRouterProvider");
        if (!(provider instanceof IModuleProvider)) {
            Log.w(TAG, "no module provider for " + appId);
            return;
        }
        IModuleProvider module = (IModuleProvider) provider;
        modules.put(module.getModuleName(), module);
        // Without a record class, the module is still registered but adds no routes.
        Object record = newInstance(appId + ".plugin.module.routes.ModuleRecordRouterPath");
        if (record instanceof IRecordRoute) {
            // Each path is cast to String and names a table class to instantiate; a non-String
            // entry throws ClassCastException.
            for (Object name : ((IRecordRoute) record).getPaths()) {
                loadRoutes(newInstance((String) name));
            }
        }
    }

    /**
     * Recurses over tables. A root fills a temporary map of group classes and loads each group. A
     * group adds page routes, and a provider group adds services. null or any other type is
     * ignored.
     */
    private void loadRoutes(Object table) {
        if (table instanceof IRouteRoot) {
            // Only the group classes are kept; their keys are discarded after the loop.
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) table).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                loadRoutes(newInstance(group.getName()));
            }
        } else if (table instanceof IRouteGroup) {
            ((IRouteGroup) table).loadInto(routes);
        } else if (table instanceof IProviderGroup) {
            ((IProviderGroup) table).loadInto(providers);
        }
    }

    /** Runs every registered module's app-init step, in registration order. */
    public void start() {
        for (IModuleProvider module : modules.values()) {
            module.onAppInit();
        }
    }

    /** Ends the session: runs every registered module's logout step, in registration order. */
    public void logout() {
        for (IModuleProvider module : modules.values()) {
            module.onLogout();
        }
    }

    /** The debug assistant is a module of its own; it is on only when registered. */
    public boolean isEnabled() {
        // True only after a module whose getModuleName is "assistant" has been registered.
        return modules.containsKey("assistant");
    }

    public AssistantViewBuilder build(String path) {
        return new AssistantViewBuilder(path);
    }

    /** Fills the target's fields through its generated "$$ModuleRouter$$Autowired" injector, if any. */
    public void inject(Object target) {
        // For target a.b.MainActivity the injector is "a.b.MainActivity$$ModuleRouter$$Autowired";
        // when it is absent, nothing is injected.
        Object syringe = newInstance(target.getClass().getName() + "$$ModuleRouter$$Autowired");
        if (syringe instanceof ISyringe) {
            ((ISyringe) syringe).inject(target);
        }
    }

    public void attachActivity(Activity activity) {
        inject(activity);
    }

    /** The service registered in the provider tables for this type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // Returns a new instance of the first destination assignable to the type; HashMap order
        // decides which one wins when several match.
        for (RouteMeta meta : providers.values()) {
            if (service.isAssignableFrom(meta.getDestination())) {
                return (T) newInstance(meta.getDestination().getName());
            }
        }
        return null;
    }

    public Object navigation(AssistantViewBuilder builder, Activity activity, int requestCode) {
        String path = builder.getPath();
        // Paths starting with "/" go to openPage and never reach module actions.
        if (path.startsWith("/")) {
            return openPage(builder, activity, requestCode);
        }
        // Split at the first slash: "user/logout" gives module "user" and action "logout", and
        // "a/b/c" gives module "a" and action "b/c".
        int slash = path.indexOf('/');
        // A path without a slash has no module, so it ends in the warning and null below.
        IModuleProvider module = slash < 0 ? null : modules.get(path.substring(0, slash));
        ModuleAction action = module == null ? null : module.findAction(path.substring(slash + 1));
        if (action == null) {
            Log.w(TAG, "no action for " + path);
            return null;
        }
        // The action gets the whole builder, including any ResultCallback or ParamsCallback set
        // through register or startForResult.
        return action.handle(builder);
    }

    /**
     * Fragment routes return the new fragment without showing it; activity routes start the
     * Activity and return null.
     */
    private Object openPage(AssistantViewBuilder builder, Activity activity, int requestCode) {
        RouteMeta meta = routes.get(builder.getPath());
        if (meta == null) {
            Log.w(TAG, "no route for " + builder.getPath());
            return null;
        }
        Bundle extras = toBundle(builder.getParams());
        if (meta.getType() == RouteType.FRAGMENT) {
            // If the destination is not an androidx Fragment, the instance is still returned but
            // without arguments.
            Object fragment = newInstance(meta.getDestination().getName());
            if (fragment instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) fragment).setArguments(extras);
            }
            return fragment;
        }
        // Without an activity this uses the stored Application, which is null if init was never
        // called.
        Context context = activity != null ? activity : application;
        Intent intent = new Intent(context, meta.getDestination());
        intent.putExtras(extras);
        intent.addFlags(builder.getFlags());
        if (activity == null) {
            // Needed because starting an Activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // navigation() passes activity null and -1, so only an explicit activity with requestCode
        // 0 or more starts for a result.
        if (activity != null && requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return null;
    }

    /**
     * Copies params by runtime type. Parcelable is checked before Serializable, so a value that is
     * both is stored as Parcelable. Strings land via putSerializable, and a null value is put as a
     * null Serializable. Values of any other type are dropped.
     */
    private static Bundle toBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(entry.getKey(), (Parcelable) value);
            } else if (value instanceof Serializable || value == null) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }

    private static Object newInstance(String className) {
        try {
            // Needs a public no-argument constructor; otherwise the failure is logged below.
            return Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            // A missing class is expected for optional generated classes, so it returns null
            // without logging.
            return null;
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + className, e);
            return null;
        }
    }
}
