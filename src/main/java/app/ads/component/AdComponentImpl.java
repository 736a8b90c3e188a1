/*
 * Builds the object graph for one ad. The constructor creates four holder objects and stores the
 * application component, config holder and ad module. It then calls initializeInternal, which
 * assigns every provider field in dependency order, passing each new provider references to the
 * ones built before it. Many providers are wrapped in zzell. Groups of providers are merged
 * through zzelt builders, and the merged sets feed aggregate objects such as the event, gateway,
 * cache, video, overlay and tracking providers. The accessors a through n read these fields: most
 * return one provider's get(), while f, g, k and n construct a new object on every call.
 */
package app.ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzahp;
import com.google.android.gms.internal.ads.zzalz;
import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzavy;
import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbln;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzblx;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbma;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbmf;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbmi;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbpv;
import com.google.android.gms.internal.ads.zzbpw;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbpy;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbqa;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzbqt;
import com.google.android.gms.internal.ads.zzbqu;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbqw;
import com.google.android.gms.internal.ads.zzbqx;
import com.google.android.gms.internal.ads.zzbqz;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzbrh;
import com.google.android.gms.internal.ads.zzbri;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbrl;
import com.google.android.gms.internal.ads.zzbrm;
import com.google.android.gms.internal.ads.zzbru;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbsa;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzbsu;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbtb;
import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.gms.internal.ads.zzbtg;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzbto;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbtu;
import com.google.android.gms.internal.ads.zzbtv;
import com.google.android.gms.internal.ads.zzbud;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzbuj;
import com.google.android.gms.internal.ads.zzbur;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzbux;
import com.google.android.gms.internal.ads.zzbuy;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.internal.ads.zzbwl;
import com.google.android.gms.internal.ads.zzbwm;
import com.google.android.gms.internal.ads.zzbwn;
import com.google.android.gms.internal.ads.zzbwp;
import com.google.android.gms.internal.ads.zzbwq;
import com.google.android.gms.internal.ads.zzbwt;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzbyh;
import com.google.android.gms.internal.ads.zzbyl;
import com.google.android.gms.internal.ads.zzbyo;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzbyt;
import com.google.android.gms.internal.ads.zzbyw;
import com.google.android.gms.internal.ads.zzbyx;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.ads.zzbyz;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzbzz;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcac;
import com.google.android.gms.internal.ads.zzcad;
import com.google.android.gms.internal.ads.zzcae;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcap;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcaz;
import com.google.android.gms.internal.ads.zzcbb;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbe;
import com.google.android.gms.internal.ads.zzcbf;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzcbi;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzchs;
import com.google.android.gms.internal.ads.zzchu;
import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzchw;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzciw;
import com.google.android.gms.internal.ads.zzciz;
import com.google.android.gms.internal.ads.zzcja;
import com.google.android.gms.internal.ads.zzcjb;
import com.google.android.gms.internal.ads.zzcjc;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzckw;
import com.google.android.gms.internal.ads.zzcut;
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzcvn;
import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzcvw;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzdlj;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdtm;
import com.google.android.gms.internal.ads.zzdtn;
import com.google.android.gms.internal.ads.zzdvw;
import com.google.android.gms.internal.ads.zzell;
import com.google.android.gms.internal.ads.zzelt;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzelx;
import com.google.android.gms.internal.ads.zzqo;
import com.google.android.gms.internal.ads.zzqu;
import com.google.android.gms.internal.ads.zzut;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements the zzchw accessors a through n on top of the provider graph built once in the
 * constructor. Every accessor reads fields that are assigned only inside initializeInternal, so
 * none of them is meaningful before construction completes.
 */
public final class AdComponentImpl extends zzchw {
    /**
     * Read by the zzbpw and zzbpy providers built at the start of initializeInternal, and read
     * again directly by the static helpers zzbpw.a, zzbpy.a and zzbpv.a inside k.
     */
    public final zzbpt configHolder;
    /**
     * Passed as the first argument to every zzca*-named provider built in initializeInternal
     * (zzcan, zzcao, zzcaf, zzcai, zzcaa, zzcak, zzcae, zzcac, zzcad, zzcam is not among them),
     * and read field by field in k.
     */
    public final zzchv adModule;
    
    
    /**
     * Source of the application-wide providers (contextProvider, appContextProvider, coreModule
     * fields, the shared task and set providers) that this graph mixes with its own per-ad
     * providers.
     */
    public final ApplicationComponent appComponent;
    /**
     * One instance shared by three providers: zzbrm at policyTasks, zzbrl at cacheTask and zzbri
     * at videoTask, so they all see the same object.
     */
    public final zzbqz requestCache;
    /**
     * Handed only to zzcjb when signalTaskProvider is built.
     */
    public final zzcjc signalCollector;
    /**
     * Handed only to zzbra when trackingRequestProvider is built.
     */
    public final zzbqx lifecycleHolder;
    /**
     * Handed only to the static factory zzbsq.a when trackingFactoryProvider is built.
     */
    public final zzbsr sessionHolder;
    
    /**
     * Only the first three arguments are stored; the holders are created here rather than passed
     * in, and initializeInternal runs as the last step.
     */
    public AdComponentImpl(ApplicationComponent applicationComponent,
                           zzbpt configHolder,
                           zzchv adModule,
                           ActivityComponentBuilder activityComponentBuilder) {
        // These holders must exist before initializeInternal runs, because it passes requestCache,
        // signalCollector, lifecycleHolder and sessionHolder straight into provider constructors;
        // creating them later would hand null to those constructors.
        this.requestCache = new zzbqz();
        this.signalCollector = new zzcjc();

        // appComponent, configHolder and adModule must all be assigned before the call below,
        // since initializeInternal dereferences appComponent immediately and passes the other two
        // into its first providers.
        this.appComponent = applicationComponent;

        this.configHolder = configHolder;
        this.adModule = adModule;

        this.lifecycleHolder = new zzbqx();
        this.sessionHolder = new zzbsr();

        // Must remain the final statement: it reads every field assigned above, and all public
        // provider fields below stay null until it returns.
        initializeInternal();
    }

    /**
     * The provider fields are not final; each is assigned exactly once, inside initializeInternal,
     * and is read afterwards by other providers and by the accessors. Some hold a zzell wrapper,
     * others the bare factory object.
     */
    public zzelx<zzdkx> executorProvider;
    /**
     * Declared with a raw type; it holds the zzbsa provider (wrapped), which is passed to both
     * zzbrm and zzbrl, so both see the same instance.
     */
    public zzelx policyProvider;
    public zzelx<zzbys<zzbtp>> policyTasksProvider;
    public zzelx<zzalz> settingsProvider;
    public zzelx<JSONObject> jsonProvider;
    public zzelx<zzqo> schedulerProvider;
    public zzelx<zzbly> stateProvider;
    public zzelx<zzblr> rendererProvider;
    public zzelx<zzbma> loaderProvider;
    /**
     * Despite the Set type parameter, this holds a single zzbmi provider; the merged sets live in
     * the fields built with zzelt.
     */
    public zzelx<Set<zzbys<zzbtp>>> loaderSetProvider;
    public zzelx<zzbfq> requestProvider;
    public zzelx<zzcja> routeProvider;
    public zzelx<zzbys<zzbtp>> signalTaskProvider;
    /**
     * The merged set built from two providers added one by one and three set providers; its only
     * consumer is the zzbtv event provider.
     */
    public zzelx<Set<zzbys<zzbtp>>> taskSetProvider;
    public zzelx<zzbto> eventProvider;
    public zzelx<zzbvi> scheduledExecutorProvider;
    public zzelx<zzbys<zzbsu>> signalProvider;
    public zzelx<zzdlj> viewHolderProvider;
    public zzelx<View> viewProvider;
    public zzelx<zzbln> trackerProvider;
    public zzelx<zzbys<zzbsu>> signalTaskSupplier;
    public zzelx<zzckw> clientProvider;
    public zzelx<zzbys<zzbtm>> listenerProvider;
    public zzelx<zzbys<zzbtm>> lifecycleListenerProvider;
    public zzelx<zzbys<zzbuy>> eventListenerProvider;
    public zzelx<Set<zzbys<zzbuy>>> eventListenerSetProvider;
    public zzelx<zzbux> eventProcessorProvider;
    public zzelx<zzbys<zzbtm>> wrapperProvider;
    public zzelx<zzbys<zzbtm>> bridgeProvider;
    public zzelx<Set<zzbys<zzbtm>>> bridgeSetProvider;
    public zzelx<Set<zzbys<zzbtm>>> bridgeTaskSetProvider;
    public zzelx<zzbtl> bridgeListProvider;
    public zzelx<zzbru> metaProvider;
    public zzelx<Set<zzbys<zzbsu>>> metaSetProvider;
    public zzelx<zzavy> gatewayProvider;
    public zzelx<View> gatewayViewProvider;
    public zzelx<zzcbf> gatewayHelperProvider;
    public zzelx<zzbys<zzbsu>> gatewayTaskProvider;
    public zzelx<Set<zzbys<zzbsu>>> gatewayTaskSetProvider;
    public zzelx<zzbtu> gatewayCoreProvider;
    public zzelx<zzbys<zzut>> gatewayEventProvider;
    public zzelx<zzbys<zzut>> gatewayEventTaskProvider;
    public zzelx<Set<zzbys<zzut>>> gatewayEventSetProvider;
    public zzelx<zzbst> gatewayManagerProvider;
    public zzelx<zzbza> gatewayPolicyProvider;
    public zzelx<zzbys<zzbyx>> gatewayPolicyTaskProvider;
    public zzelx<Set<zzbys<zzbyx>>> gatewayPolicySetProvider;
    public zzelx<zzbyw> policyManagerProvider;
    public zzelx<zzbys<zzbuj>> cacheTaskProvider;
    public zzelx<zzbys<zzbuj>> cacheWriterProvider;
    public zzelx<zzcbb> cacheProvider;
    public zzelx<zzbys<zzbuj>> cacheTaskHandlerProvider;
    public zzelx<zzbys<zzbuj>> cacheDispatchProvider;
    public zzelx<Set<zzbys<zzbuj>>> cacheDispatchSetProvider;
    public zzelx<zzbue> cacheManagerProvider;
    public zzelx<zzbpx> cacheSettingsProvider;
    public zzelx<zzbys<zzo>> videoTaskProvider;
    public zzelx<Set<zzbys<zzo>>> videoTaskSetProvider;
    public zzelx<zzbys<zzo>> videoProvider;
    public zzelx<Set<zzbys<zzo>>> videoSetProvider;
    public zzelx<zzbur> videoControllerProvider;
    public zzelx<Set<zzbys<VideoController.VideoLifecycleCallbacks>>> videoCallbackSetProvider;
    public zzelx<zzbzh> videoStateProvider;
    public zzelx<zzbys<zzbwt>> overlayTaskProvider;
    public zzelx<Set<zzbys<zzbwt>>> overlaySetProvider;
    public zzelx<Set<zzbys<zzbwt>>> overlayTaskSetProvider;
    public zzelx<zzbwp> overlayProvider;
    public zzelx<zzbys<zzbti>> overlayCoordinatorProvider;
    public zzelx<zzbys<zzbti>> overlayMediatorProvider;
    public zzelx<Set<zzbys<zzbti>>> overlayMediatorSetProvider;
    public zzelx<Set<zzbys<zzbti>>> overlaySetCollectionProvider;
    public zzelx<zzbtf> overlayLoaderProvider;
    public zzelx<zzbys<zzbsy>> overlayLoadTaskProvider;
    public zzelx<Set<zzbys<zzbsy>>> overlayLoadSetProvider;
    public zzelx<zzbtb> overlayFormatProvider;
    public zzelx<zzcbd> reporterProvider;
    public zzelx<Set<zzbys<zzbyl>>> reporterSetProvider;
    public zzelx<Set<zzbys<zzbyl>>> reporterCollectionProvider;
    public zzelx<zzbyo> reporterHelperProvider;
    public zzelx<zzcap> reporterTaskProvider;
    public zzelx<zzchs> reporterFactoryProvider;
    public zzelx<zzbys<zzahp>> reporterEntryProvider;
    public zzelx<Set<zzbys<zzahp>>> reporterEntrySetProvider;
    public zzelx<zzbzc> trackingProvider;
    public zzelx<Set<zzbys<zzqu>>> trackingSetProvider;
    public zzelx<Set<zzbys<zzqu>>> trackingTaskProvider;
    public zzelx<zzbyr> trackingHelperProvider;
    public zzelx<zzavu> trackingFactoryProvider;
    public zzelx<zza> trackingRequestProvider;
    public zzelx<zzbys<zzbwm>> trackingRequestTaskProvider;
    public zzelx<Set<zzbys<zzbwm>>> trackingRequestSetProvider;
    public zzelx<zzbwl> trackingRequestHelperProvider;
    public zzelx<zzcij> consentProvider;
    public zzelx<zzcuu> consentSettingsProvider;

    /**
     * Builds the graph strictly top to bottom. Each constructor receives references to fields or
     * locals assigned earlier in this method, so moving a block above the ones it reads would pass
     * a null provider. Locals are often passed instead of the matching field; both refer to the
     * same object.
     */
    private void initializeInternal() {
        // Left unwrapped and used as executorProvider by many later providers (json, scheduler,
        // tracker, client, meta, eventProcessor, gatewayPolicy, cache, trackingHelper,
        // trackingFactory, reporterFactory).
        zzbpw adConfig = new zzbpw(this.configHolder);
        this.executorProvider = adConfig;

        // The wrapped result is shared: the local feeds zzbrm below, and the field is read by
        // zzbrl at cacheTask, so both get the same instance.
        zzelx policy = new zzbsa(this.appComponent.contextProvider, adConfig, this.appComponent.coreModule.V);
        Object uninitialized = zzell.c;
        // Scoped bindings are wrapped in zzell unless they already are one
        if (!(policy instanceof zzell)) {
            policy = new zzell<>(policy);
        }
        this.policyProvider = policy;

        // The first user of requestCache; the same cache object reaches zzbrl and zzbri later.
        zzelx policyTasks = new zzbrm(this.requestCache, policy);
        if (!(policyTasks instanceof zzell)) {
            policyTasks = new zzell<>(policyTasks);
        }
        this.policyTasksProvider = policyTasks;

        // Depends only on an application-level coreModule provider, so it can be built early; it
        // is later read by renderer and loader through the field.
        zzelx settings = new zzbmf(this.appComponent.coreModule.W);
        if (!(settings instanceof zzell)) {
            settings = new zzell<>(settings);
        }
        this.settingsProvider = settings;

        // Built before scheduler because scheduler takes this local as its third argument.
        zzelx json = new zzbmo(this.executorProvider);
        if (!(json instanceof zzell)) {
            json = new zzell<>(json);
        }
        this.jsonProvider = json;

        // Combines executorProvider, an application provider, the json local and a static handle
        // from SchedulerModule; state and renderer depend on it.
        zzelx scheduler = new zzbmg(this.executorProvider, this.appComponent.coreModule.l, json, SchedulerModule.schedulerHandle);
        if (!(scheduler instanceof zzell)) {
            scheduler = new zzell<>(scheduler);
        }
        this.schedulerProvider = scheduler;

        // Takes the scheduler local, so it must follow it; the result is read by loader through
        // stateProvider.
        zzelx state = new zzblx(this.appComponent.appContextProvider, scheduler);
        if (!(state instanceof zzell)) {
            state = new zzell<>(state);
        }
        this.stateProvider = state;

        // ExecutorModule.executorHandle is cast to the raw zzelx type to match the constructor
        // parameter; the same cast pattern is used for every ConfigModule.configHandle argument
        // below.
        zzelx renderer = new zzbme(this.schedulerProvider, this.settingsProvider, (zzelx) ExecutorModule.executorHandle);
        if (!(renderer instanceof zzell)) {
            renderer = new zzell<>(renderer);
        }
        this.rendererProvider = renderer;

        // Built through the static factory zzbmb.a instead of a constructor, yet it goes through
        // the same instanceof check. loaderProvider is one of the most widely shared results:
        // loaderSet, bridgeSet, videoTaskSet, trackingSet and consent all read it.
        zzelx loader = zzbmb.a(this.settingsProvider, this.stateProvider, appComponent.coreModule.d, renderer, appComponent.coreModule.h);
        if (!(loader instanceof zzell)) {
            loader = new zzell<>(loader);
        }
        this.loaderProvider = loader;

        // Same three-argument shape (loader, config handle, json) as bridgeSet, videoTaskSet and
        // trackingSet below, each a different class.
        zzelx loaderSet = new zzbmi(loader, (zzelx) ConfigModule.configHandle, this.jsonProvider);
        if (!(loaderSet instanceof zzell)) {
            loaderSet = new zzell<>(loaderSet);
        }
        this.loaderSetProvider = loaderSet;

        // Not wrapped; it reads adModule and is the root of the route chain and an input to the
        // cache provider.
        zzcan request = new zzcan(adModule);
        this.requestProvider = request;

        // Chained on the request local, and in turn fed to zzcjb on the next step.
        zzciz route = new zzciz(request);
        this.routeProvider = route;

        // Stored unwrapped and consumed only by the task-set builder below.
        this.signalTaskProvider = new zzcjb(signalCollector, route);

        // The two counts match the entries added below: two single providers go into list a
        // (policyTasks, signalTask) and three set providers into list b (the shared set, the extra
        // set and loaderSet). Every zzelt.a call in this method keeps that pattern.
        zzelv taskSetBuilder = zzelt.a(2, 3);
        taskSetBuilder.b.add(appComponent.sharedTaskSetProvider);
        taskSetBuilder.b.add(appComponent.extraTaskSetProvider);
        taskSetBuilder.a.add(this.policyTasksProvider);
        taskSetBuilder.b.add(this.loaderSetProvider);
        taskSetBuilder.a.add(this.signalTaskProvider);

        // The merged task set has exactly one consumer, zzbtv, whose wrapped result becomes
        // eventProvider; eventProvider is in turn read by the reporter, consent, a() and k().
        zzelt taskSetProvider = taskSetBuilder.a();
        this.taskSetProvider = taskSetProvider;

        zzelx event = new zzbtv(taskSetProvider);
        if (!(event instanceof zzell)) {
            event = new zzell<>(event);
        }
        this.eventProvider = event;

        // Built through the static zzell.a from a shared EventSourceFactory instance, with no
        // instanceof check. Six later providers take it together with coreModule.d: signal,
        // lifecycleListener, eventListener, gatewayEvent, overlayCoordinator and, through k,
        // zzbpg.
        this.scheduledExecutorProvider = zzell.a(EventSourceFactory.instance);

        // Contributes one entry to the gateway task set at gatewayTaskBuilder.
        zzelx signal = new zzbrb(this.scheduledExecutorProvider, this.appComponent.coreModule.d);
        if (!(signal instanceof zzell)) {
            signal = new zzell<>(signal);
        }
        this.signalProvider = signal;

        // Unwrapped and built from the same configHolder as executorProvider; it is used by
        // tracker and client.
        zzbpy viewHolder = new zzbpy(configHolder);
        this.viewHolderProvider = viewHolder;

        // Reads adModule and is used only as an argument to the tracker factory.
        zzcao view = new zzcao(adModule);
        this.viewProvider = view;

        // The tracker takes ten inputs, mixing application and per-ad providers. The wrapped
        // result is shared by five providers built with the config handle: signalTaskSupplier,
        // bridge, gatewayEventTask, cacheWriter and overlayMediator.
        zzelx tracker = zzbls.a(this.appComponent.appContextProvider, (zzelx) ConfigModule.configHandle, this.appComponent.coreModule.f, viewHolder, this.executorProvider, this.appComponent.environmentProvider, view, this.appComponent.coreModule.z, this.appComponent.trackerSettingsProvider, this.appComponent.coreModule.X);
        if (!(tracker instanceof zzell)) {
            tracker = new zzell<>(tracker);
        }
        this.trackerProvider = tracker;

        // The local deliberately shares its name with the field; both end up referring to this
        // zzbqu.
        zzbqu signalTaskSupplier = new zzbqu(this.trackerProvider, (zzelx) ConfigModule.configHandle);
        this.signalTaskSupplier = signalTaskSupplier;

        // Built through zzckv.a. The wrapped client is shared by listener, overlayTask and
        // overlayLoadTask, each paired with the config handle.
        zzelx client = zzckv.a(this.appComponent.appContextProvider, this.appComponent.coreModule.S, this.appComponent.coreModule.T, this.viewHolderProvider, this.executorProvider);
        if (!(client instanceof zzell)) {
            client = new zzell<>(client);
        }
        this.clientProvider = client;

        zzelx listener = new zzbrj(client, (zzelx) ConfigModule.configHandle);
        if (!(listener instanceof zzell)) {
            listener = new zzell<>(listener);
        }
        this.listenerProvider = listener;

        // Same two inputs as the signal provider above but a different class; it is added to the
        // bridge task set.
        zzelx lifecycleListener = new zzbrg(this.scheduledExecutorProvider, this.appComponent.coreModule.d);
        if (!(lifecycleListener instanceof zzell)) {
            lifecycleListener = new zzell<>(lifecycleListener);
        }
        this.lifecycleListenerProvider = lifecycleListener;

        // Same inputs again; this one is the single entry added to the event listener set below.
        zzelx eventListener = new zzbrh(this.scheduledExecutorProvider, this.appComponent.coreModule.d);
        if (!(eventListener instanceof zzell)) {
            eventListener = new zzell<>(eventListener);
        }
        this.eventListenerProvider = eventListener;

        // One entry in list a (eventListener) and one set in list b (the application event set),
        // matching the counts 1 and 1.
        zzelv eventListenerSetBuilder = zzelt.a(1, 1);
        eventListenerSetBuilder.b.add(appComponent.eventSetProvider);
        eventListenerSetBuilder.a.add(this.eventListenerProvider);
        zzelt eventListenerSetProvider = eventListenerSetBuilder.a();
        this.eventListenerSetProvider = eventListenerSetProvider;

        // Consumes the merged listener set plus executorProvider, and must come before wrapper,
        // which takes this local.
        zzelx eventProcessor = new zzbuz(eventListenerSetProvider, this.executorProvider);
        if (!(eventProcessor instanceof zzell)) {
            eventProcessor = new zzell<>(eventProcessor);
        }
        this.eventProcessorProvider = eventProcessor;

        // Unwrapped; it becomes one of the six single entries in the bridge task set.
        zzbpz wrapper = new zzbpz(eventProcessor, (zzelx) ConfigModule.configHandle);
        this.wrapperProvider = wrapper;

        zzbqw bridge = new zzbqw(this.trackerProvider, (zzelx) ConfigModule.configHandle);
        this.bridgeProvider = bridge;

        // Wrapped and added to the bridge task set as a set provider in list b, though its type
        // parameter names a set.
        zzelx bridgeSet = new zzbmd(this.loaderProvider, (zzelx) ConfigModule.configHandle, this.jsonProvider);
        if (!(bridgeSet instanceof zzell)) {
            bridgeSet = new zzell<>(bridgeSet);
        }
        this.bridgeSetProvider = bridgeSet;

        // Six single providers go into list a (primaryTask, secondaryTask, listener,
        // lifecycleListener, wrapper, bridge) and three set providers into list b (primaryTaskSet,
        // secondaryTaskSet, bridgeSet), matching the counts 6 and 3.
        zzelv bridgeTaskBuilder = zzelt.a(6, 3);
        bridgeTaskBuilder.a.add(appComponent.primaryTaskProvider);
        bridgeTaskBuilder.a.add(appComponent.secondaryTaskProvider);
        bridgeTaskBuilder.b.add(appComponent.primaryTaskSetProvider);
        bridgeTaskBuilder.b.add(appComponent.secondaryTaskSetProvider);
        bridgeTaskBuilder.a.add(this.listenerProvider);
        bridgeTaskBuilder.a.add(this.lifecycleListenerProvider);
        bridgeTaskBuilder.a.add(this.wrapperProvider);
        bridgeTaskBuilder.a.add(this.bridgeProvider);
        bridgeTaskBuilder.b.add(this.bridgeSetProvider);
        zzelt bridgeTaskSetProvider = bridgeTaskBuilder.a();
        this.bridgeTaskSetProvider = bridgeTaskSetProvider;

        // The bridge list is read by meta, consentSettings, d(), f(), g() and n().
        zzelx bridgeList = new zzbtn(bridgeTaskSetProvider);
        if (!(bridgeList instanceof zzell)) {
            bridgeList = new zzell<>(bridgeList);
        }
        this.bridgeListProvider = bridgeList;

        // Wrapped meta is read by metaSet, overlaySet and overlayMediatorSet, and directly in k,
        // where its current value is passed into adModule.b.
        zzelx meta = new zzbrv(bridgeList, this.executorProvider, this.appComponent.coreModule.f, (zzelx) ConfigModule.configHandle);
        if (!(meta instanceof zzell)) {
            meta = new zzell<>(meta);
        }
        this.metaProvider = meta;

        zzcaf metaSet = new zzcaf(adModule, meta);
        this.metaSetProvider = metaSet;

        // gateway and gatewayView are unwrapped and feed only the gateway helper.
        zzcai gateway = new zzcai(adModule, this.appComponent.appContextProvider, this.appComponent.requestTargetingProvider);
        this.gatewayProvider = gateway;

        zzcaa gatewayView = new zzcaa(adModule);
        this.gatewayViewProvider = gatewayView;

        // Takes the gateway and gatewayView locals plus ThrottleModule.throttleHandle; the wrapped
        // helper is read by gatewayTask and, in k, added as a single entry to the zzdtn set.
        zzelx gatewayHelper = new zzcbi(gateway, this.appComponent.appContextProvider, this.appComponent.coreModule.v, gatewayView, ThrottleModule.throttleHandle);
        if (!(gatewayHelper instanceof zzell)) {
            gatewayHelper = new zzell<>(gatewayHelper);
        }
        this.gatewayHelperProvider = gatewayHelper;

        zzcak gatewayTask = new zzcak(adModule, gatewayHelper, (zzelx) ConfigModule.configHandle);
        this.gatewayTaskProvider = gatewayTask;

        // List a gets five single providers (bundleTask, bundleTaskAux, signal,
        // signalTaskSupplier, gatewayTask) and list b gets three sets (bundleSet, bundleSetAux,
        // metaSet), matching 5 and 3.
        zzelv gatewayTaskBuilder = zzelt.a(5, 3);
        gatewayTaskBuilder.a.add(appComponent.bundleTaskProvider);
        gatewayTaskBuilder.b.add(appComponent.bundleSetProvider);
        gatewayTaskBuilder.b.add(appComponent.bundleSetAuxProvider);
        gatewayTaskBuilder.a.add(appComponent.bundleTaskAuxProvider);
        gatewayTaskBuilder.a.add(this.signalProvider);
        gatewayTaskBuilder.a.add(this.signalTaskSupplier);
        gatewayTaskBuilder.b.add(this.metaSetProvider);
        gatewayTaskBuilder.a.add(this.gatewayTaskProvider);
        zzelt gatewayTaskSetProvider = gatewayTaskBuilder.a();
        this.gatewayTaskSetProvider = gatewayTaskSetProvider;

        // gatewayCore is read by cacheSettings, reporterFactory, consent, consentSettings and the
        // accessors b, f, g and n, so it has to be built before all of them.
        zzelx gatewayCore = new zzbud(gatewayTaskSetProvider);
        if (!(gatewayCore instanceof zzell)) {
            gatewayCore = new zzell<>(gatewayCore);
        }
        this.gatewayCoreProvider = gatewayCore;

        zzelx gatewayEvent = new zzbrc(this.scheduledExecutorProvider, this.appComponent.coreModule.d);
        if (!(gatewayEvent instanceof zzell)) {
            gatewayEvent = new zzell<>(gatewayEvent);
        }
        this.gatewayEventProvider = gatewayEvent;

        zzbqr gatewayEventTask = new zzbqr(this.trackerProvider, (zzelx) ConfigModule.configHandle);
        this.gatewayEventTaskProvider = gatewayEventTask;

        // Four singles (utilTask, utilTaskAux, gatewayEvent, gatewayEventTask) and two sets
        // (utilTaskSet, utilTaskSetAux), matching 4 and 2.
        zzelv gatewayEventBuilder = zzelt.a(4, 2);
        gatewayEventBuilder.a.add(appComponent.utilTaskProvider);
        gatewayEventBuilder.a.add(appComponent.utilTaskAuxProvider);
        gatewayEventBuilder.b.add(appComponent.utilTaskSetProvider);
        gatewayEventBuilder.b.add(appComponent.utilTaskSetAuxProvider);
        gatewayEventBuilder.a.add(this.gatewayEventProvider);
        gatewayEventBuilder.a.add(this.gatewayEventTaskProvider);
        zzelt gatewayEventSetProvider = gatewayEventBuilder.a();
        this.gatewayEventSetProvider = gatewayEventSetProvider;

        // The wrapped manager is the first argument of consent, consentSettings, f, g and n, and
        // is returned by c().
        zzelx gatewayManager = new zzbsv(gatewayEventSetProvider);
        if (!(gatewayManager instanceof zzell)) {
            gatewayManager = new zzell<>(gatewayManager);
        }
        this.gatewayManagerProvider = gatewayManager;

        // Combines executorProvider and the application environment provider; its only consumer is
        // the zzbqs task below.
        zzelx gatewayPolicy = new zzbyz(this.executorProvider, appComponent.environmentProvider);
        if (!(gatewayPolicy instanceof zzell)) {
            gatewayPolicy = new zzell<>(gatewayPolicy);
        }
        this.gatewayPolicyProvider = gatewayPolicy;

        zzbqs gatewayPolicyTask = new zzbqs(gatewayPolicy, (zzelx) ConfigModule.configHandle);
        this.gatewayPolicyTaskProvider = gatewayPolicyTask;

        // One set from the application (policyEventSet) and one single (gatewayPolicyTask),
        // matching 1 and 1.
        zzelv gatewayPolicyBuilder = zzelt.a(1, 1);
        gatewayPolicyBuilder.b.add(appComponent.policyEventSetProvider);
        gatewayPolicyBuilder.a.add(this.gatewayPolicyTaskProvider);
        zzelt gatewayPolicySetProvider = gatewayPolicyBuilder.a();
        this.gatewayPolicySetProvider = gatewayPolicySetProvider;

        // Read nowhere in this graph except by the accessor e().
        zzelx policyManager = new zzbyy(gatewayPolicySetProvider);
        if (!(policyManager instanceof zzell)) {
            policyManager = new zzell<>(policyManager);
        }
        this.policyManagerProvider = policyManager;

        // Reads the policyProvider field, so it receives the same wrapped zzbsa instance that
        // zzbrm received, together with the shared requestCache.
        zzelx cacheTask = new zzbrl(this.requestCache, this.policyProvider);
        if (!(cacheTask instanceof zzell)) {
            cacheTask = new zzell<>(cacheTask);
        }
        this.cacheTaskProvider = cacheTask;

        zzbqv cacheWriter = new zzbqv(this.trackerProvider, (zzelx) ConfigModule.configHandle);
        this.cacheWriterProvider = cacheWriter;

        // Depends on requestProvider, executorProvider, an application provider and the throttle
        // handle; the wrapped cache is read by cacheTaskHandler and by the video provider.
        zzelx cache = new zzcbe(this.appComponent.appContextProvider, this.requestProvider, this.executorProvider, this.appComponent.coreModule.l, ThrottleModule.throttleHandle);
        if (!(cache instanceof zzell)) {
            cache = new zzell<>(cache);
        }
        this.cacheProvider = cache;

        zzcae cacheTaskHandler = new zzcae(adModule, cache);
        this.cacheTaskHandlerProvider = cacheTaskHandler;

        zzcac cacheDispatch = new zzcac(adModule, this.appComponent.contextProvider, this.appComponent.coreModule.l, this.executorProvider, this.appComponent.requestTargetingProvider);
        this.cacheDispatchProvider = cacheDispatch;

        // Eight singles go into list a: bundleHelper, bundleTaskThird, bundleSetThird,
        // cacheFourth, cacheTask, cacheWriter, cacheTaskHandler and cacheDispatch.
        // bundleSetThirdProvider is added as a single entry despite its name. Three sets
        // (cacheSet, cacheSetAux, cacheSetThird) go into list b, matching 8 and 3.
        zzelv cacheDispatchBuilder = zzelt.a(8, 3);
        cacheDispatchBuilder.a.add(appComponent.bundleHelperProvider);
        cacheDispatchBuilder.a.add(appComponent.bundleTaskThirdProvider);
        cacheDispatchBuilder.a.add(appComponent.bundleSetThirdProvider);
        cacheDispatchBuilder.b.add(appComponent.cacheSetProvider);
        cacheDispatchBuilder.b.add(appComponent.cacheSetAuxProvider);
        cacheDispatchBuilder.b.add(appComponent.cacheSetThirdProvider);
        cacheDispatchBuilder.a.add(appComponent.cacheFourthProvider);
        cacheDispatchBuilder.a.add(this.cacheTaskProvider);
        cacheDispatchBuilder.a.add(this.cacheWriterProvider);
        cacheDispatchBuilder.a.add(this.cacheTaskHandlerProvider);
        cacheDispatchBuilder.a.add(this.cacheDispatchProvider);
        zzelt cacheDispatchSetProvider = cacheDispatchBuilder.a();
        this.cacheDispatchSetProvider = cacheDispatchSetProvider;

        // The wrapped cache manager is read by consentSettings, f, g, n and k.
        zzelx cacheManager = new zzbug(cacheDispatchSetProvider);
        if (!(cacheManager instanceof zzell)) {
            cacheManager = new zzell<>(cacheManager);
        }
        this.cacheManagerProvider = cacheManager;

        // Depends on gatewayCoreProvider, which must already be assigned; the result feeds
        // videoTask and is read again in k.
        zzelx cacheSettings = new zzbqa(this.gatewayCoreProvider);
        if (!(cacheSettings instanceof zzell)) {
            cacheSettings = new zzell<>(cacheSettings);
        }
        this.cacheSettingsProvider = cacheSettings;

        // Shares requestCache with policyTasks and cacheTask, and takes the cacheSettings local.
        zzbri videoTask = new zzbri(requestCache, cacheSettings);
        this.videoTaskProvider = videoTask;

        zzelx videoTaskSet = new zzbmk(this.loaderProvider, (zzelx) ConfigModule.configHandle, this.jsonProvider);
        if (!(videoTaskSet instanceof zzell)) {
            videoTaskSet = new zzell<>(videoTaskSet);
        }
        this.videoTaskSetProvider = videoTaskSet;

        zzcad video = new zzcad(adModule, this.cacheProvider);
        this.videoProvider = video;

        // Two singles (videoTask, video) and two sets (the application video set, videoTaskSet),
        // matching 2 and 2.
        zzelv videoSetBuilder = zzelt.a(2, 2);
        videoSetBuilder.b.add(appComponent.videoSetProviderOne);
        videoSetBuilder.a.add(this.videoTaskProvider);
        videoSetBuilder.b.add(this.videoTaskSetProvider);
        videoSetBuilder.a.add(this.videoProvider);
        zzelt videoSetProvider = videoSetBuilder.a();
        this.videoSetProvider = videoSetProvider;

        // The wrapped video controller is read by reporterTask, consent, consentSettings, i(),
        // f(), g() and n().
        zzelx videoController = new zzbuu(videoSetProvider);
        if (!(videoController instanceof zzell)) {
            videoController = new zzell<>(videoController);
        }
        this.videoControllerProvider = videoController;

        // Counts 0 and 1: the set contains nothing built here, only the one application callback
        // set.
        zzelv videoCallbackBuilder = zzelt.a(0, 1);
        videoCallbackBuilder.b.add(appComponent.videoCallbackSetProviderOne);
        zzelt videoCallbackSetProvider = videoCallbackBuilder.a();
        this.videoCallbackSetProvider = videoCallbackSetProvider;

        // Feeds consentSettings and the accessors f, g and n.
        zzelx videoState = new zzbzn(videoCallbackSetProvider);
        if (!(videoState instanceof zzell)) {
            videoState = new zzell<>(videoState);
        }
        this.videoStateProvider = videoState;

        // Shares the client with overlayLoadTask, but the two are separate classes and end up in
        // different sets.
        zzelx overlayTask = new zzbrk(this.clientProvider, (zzelx) ConfigModule.configHandle);
        if (!(overlayTask instanceof zzell)) {
            overlayTask = new zzell<>(overlayTask);
        }
        this.overlayTaskProvider = overlayTask;

        zzbzz overlaySet = new zzbzz(adModule, this.metaProvider);
        this.overlaySetProvider = overlaySet;

        // One single (overlayTask) and one set (overlaySet, built from meta), matching 1 and 1.
        zzelv overlayTaskBuilder = zzelt.a(1, 1);
        overlayTaskBuilder.a.add(this.overlayTaskProvider);
        overlayTaskBuilder.b.add(this.overlaySetProvider);
        zzelt overlayTaskSetProvider = overlayTaskBuilder.a();
        this.overlayTaskSetProvider = overlayTaskSetProvider;

        zzelx overlay = new zzbwq(overlayTaskSetProvider);
        if (!(overlay instanceof zzell)) {
            overlay = new zzell<>(overlay);
        }
        this.overlayProvider = overlay;

        // Another provider built from the scheduled executor and coreModule.d; it joins the
        // overlay mediator set.
        zzelx overlayCoordinator = new zzbrd(this.scheduledExecutorProvider, this.appComponent.coreModule.d);
        if (!(overlayCoordinator instanceof zzell)) {
            overlayCoordinator = new zzell<>(overlayCoordinator);
        }
        this.overlayCoordinatorProvider = overlayCoordinator;

        zzbqt overlayMediator = new zzbqt(this.trackerProvider, (zzelx) ConfigModule.configHandle);
        this.overlayMediatorProvider = overlayMediator;

        zzbzx overlayMediatorSet = new zzbzx(adModule, this.metaProvider);
        this.overlayMediatorSetProvider = overlayMediatorSet;

        // Two singles (coordinator, mediator) and two sets (the application overlay set,
        // overlayMediatorSet), matching 2 and 2.
        zzelv overlayMediatorBuilder = zzelt.a(2, 2);
        overlayMediatorBuilder.b.add(appComponent.overlayMediatorSetProviderOne);
        overlayMediatorBuilder.a.add(this.overlayCoordinatorProvider);
        overlayMediatorBuilder.a.add(this.overlayMediatorProvider);
        overlayMediatorBuilder.b.add(this.overlayMediatorSetProvider);
        zzelt overlaySetCollectionProvider = overlayMediatorBuilder.a();
        this.overlaySetCollectionProvider = overlaySetCollectionProvider;

        // Left unwrapped and used only as the first input of the overlay format provider.
        zzbtg overlayLoader = new zzbtg(overlaySetCollectionProvider);
        this.overlayLoaderProvider = overlayLoader;

        zzelx overlayLoadTask = new zzbre(this.clientProvider, (zzelx) ConfigModule.configHandle);
        if (!(overlayLoadTask instanceof zzell)) {
            overlayLoadTask = new zzell<>(overlayLoadTask);
        }
        this.overlayLoadTaskProvider = overlayLoadTask;

        // Counts 1 and 0: only the overlayLoadTask single, no sets.
        zzelv overlayLoadSetBuilder = zzelt.a(1, 0);
        overlayLoadSetBuilder.a.add(this.overlayLoadTaskProvider);
        zzelt overlayLoadSetProvider = overlayLoadSetBuilder.a();
        this.overlayLoadSetProvider = overlayLoadSetProvider;

        // Combines the overlay loader, the single-entry load set and the config handle; the field
        // type is zzbtb, which the zzbtj object is stored as.
        zzelx overlayFormat = new zzbtj(this.overlayLoaderProvider, overlayLoadSetProvider, (zzelx) ConfigModule.configHandle);
        if (!(overlayFormat instanceof zzell)) {
            overlayFormat = new zzell<>(overlayFormat);
        }
        this.overlayFormatProvider = overlayFormat;

        // Built on eventProvider, so the event graph must already exist; reporterSet wraps this
        // for the reporter collection.
        zzelx reporter = new zzcbg(this.eventProvider);
        if (!(reporter instanceof zzell)) {
            reporter = new zzell<>(reporter);
        }
        this.reporterProvider = reporter;

        zzcam reporterSet = new zzcam(reporter);
        this.reporterSetProvider = reporterSet;

        // Counts 0 and 1: the collection holds only reporterSet.
        zzelv reporterBuilder = zzelt.a(0, 1);
        reporterBuilder.b.add(this.reporterSetProvider);
        zzelt reporterCollectionProvider = reporterBuilder.a();
        this.reporterCollectionProvider = reporterCollectionProvider;

        zzelx reporterHelper = new zzbyp(reporterCollectionProvider);
        if (!(reporterHelper instanceof zzell)) {
            reporterHelper = new zzell<>(reporterHelper);
        }
        this.reporterHelperProvider = reporterHelper;

        // Combines the video controller and reporter helper; read only through j().
        zzelx reporterTask = new zzcas(this.videoControllerProvider, reporterHelper);
        if (!(reporterTask instanceof zzell)) {
            reporterTask = new zzell<>(reporterTask);
        }
        this.reporterTaskProvider = reporterTask;

        // Built from gatewayCore and executorProvider; its only consumer is reporterEntry.
        zzelx reporterFactory = new zzchr(this.gatewayCoreProvider, this.executorProvider);
        if (!(reporterFactory instanceof zzell)) {
            reporterFactory = new zzell<>(reporterFactory);
        }
        this.reporterFactoryProvider = reporterFactory;

        zzcag reporterEntry = new zzcag(adModule, reporterFactory);
        this.reporterEntryProvider = reporterEntry;

        // Counts 1 and 0: a single entry, reporterEntry, and no sets.
        zzelv reporterEntryBuilder = zzelt.a(1, 0);
        reporterEntryBuilder.a.add(this.reporterEntryProvider);
        zzelt reporterEntrySetProvider = reporterEntryBuilder.a();
        this.reporterEntrySetProvider = reporterEntrySetProvider;

        // The wrapped tracking provider is read by consentSettings, l() and n().
        zzelx tracking = new zzbzg(reporterEntrySetProvider);
        if (!(tracking instanceof zzell)) {
            tracking = new zzell<>(tracking);
        }
        this.trackingProvider = tracking;

        zzelx trackingSet = new zzbmh(this.loaderProvider, (zzelx) ConfigModule.configHandle, this.jsonProvider);
        if (!(trackingSet instanceof zzell)) {
            trackingSet = new zzell<>(trackingSet);
        }
        this.trackingSetProvider = trackingSet;

        // Counts 0 and 2: two sets, the application click set and trackingSet.
        zzelv trackingBuilder = zzelt.a(0, 2);
        trackingBuilder.b.add(appComponent.clickSetProvider);
        trackingBuilder.b.add(this.trackingSetProvider);
        zzelt trackingTaskSetProvider = trackingBuilder.a();
        this.trackingTaskProvider = trackingTaskSetProvider;

        // Takes the merged tracking task set; consumed only by consent.
        zzelx trackingHelper = new zzbyt(this.appComponent.contextProvider, trackingTaskSetProvider, this.executorProvider);
        if (!(trackingHelper instanceof zzell)) {
            trackingHelper = new zzell<>(trackingHelper);
        }
        this.trackingHelperProvider = trackingHelper;

        // Built through zzbsq.a with sessionHolder; trackingRequest and consent both depend on it.
        zzelx trackingFactory = zzbsq.a(this.sessionHolder, this.appComponent.contextProvider, this.appComponent.coreModule.l, this.executorProvider, this.appComponent.coreModule.Y);
        if (!(trackingFactory instanceof zzell)) {
            trackingFactory = new zzell<>(trackingFactory);
        }
        this.trackingFactoryProvider = trackingFactory;

        // Takes lifecycleHolder and the trackingFactory local, so it must follow that step.
        zzelx trackingRequest = new zzbra(this.lifecycleHolder, this.appComponent.contextProvider, trackingFactory);
        if (!(trackingRequest instanceof zzell)) {
            trackingRequest = new zzell<>(trackingRequest);
        }
        this.trackingRequestProvider = trackingRequest;

        zzcal trackingRequestTask = new zzcal(adModule, this.appComponent.coreModule.d);
        this.trackingRequestTaskProvider = trackingRequestTask;

        // One set from the application and one single (trackingRequestTask), matching 1 and 1.
        zzelv trackingRequestBuilder = zzelt.a(1, 1);
        trackingRequestBuilder.b.add(appComponent.trackingRequestSetProviderOne);
        trackingRequestBuilder.a.add(this.trackingRequestTaskProvider);
        zzelt trackingRequestSetProvider = trackingRequestBuilder.a();
        this.trackingRequestSetProvider = trackingRequestSetProvider;

        // The local keeps its declared class type, so the wrap check is written with an explicit
        // second variable typed as zzelx to hold either branch.
        zzbwn trackingRequestHelper = new zzbwn(trackingRequestSetProvider);
        zzelx trackingRequestHelperProvider;
        // The cast to Object keeps the instanceof test compilable regardless of how zzbwn relates
        // to zzell by type.
        if ((Object) trackingRequestHelper instanceof zzell) {
            trackingRequestHelperProvider = trackingRequestHelper;
        } else {
            trackingRequestHelperProvider = new zzell<>(trackingRequestHelper);
        }
        this.trackingRequestHelperProvider = trackingRequestHelperProvider;

        // Takes thirteen providers, the last being the local rather than the field; both refer to
        // the same object.
        zzelx consent = zzciw.a(this.gatewayManagerProvider, this.gatewayCoreProvider, appComponent.consentTaskProvider, this.videoControllerProvider, appComponent.consentSetProvider, appComponent.coreModule.d, this.trackingHelperProvider, this.loaderProvider, this.trackingRequestProvider, this.eventProvider, this.trackingFactoryProvider, appComponent.coreModule.z, trackingRequestHelperProvider);
        if (!(consent instanceof zzell)) {
            consent = new zzell<>(consent);
        }
        this.consentProvider = consent;

        // Takes ten providers in the same order that n() later passes their current values to
        // zzcvn: gatewayManager, bridgeList, gatewayCore, cacheManager, overlayFormat, the
        // application consent set, videoState, videoController, tracking, overlay.
        zzelx consentSettings = new zzcut(this.gatewayManagerProvider, this.bridgeListProvider, this.gatewayCoreProvider, this.cacheManagerProvider, this.overlayFormatProvider, appComponent.consentSetProvider, this.videoStateProvider, this.videoControllerProvider, this.trackingProvider, this.overlayProvider);
        if (!(consentSettings instanceof zzell)) {
            consentSettings = new zzell<>(consentSettings);
        }
        this.consentSettingsProvider = consentSettings;
    }

    /**
     * a through e, h through j, l and m each return the current get() of one provider field.
     */
    @Override
    public final zzbto a() {
        return this.eventProvider.get();
    }

    @Override
    public final zzbtu b() {
        return this.gatewayCoreProvider.get();
    }

    @Override
    public final zzbst c() {
        return this.gatewayManagerProvider.get();
    }

    @Override
    public final zzbtl d() {
        return this.bridgeListProvider.get();
    }

    @Override
    public final zzbyw e() {
        return this.policyManagerProvider.get();
    }

    /**
     * Builds a new zzcvw on every call from nine provider values. The order differs from n(): here
     * the consent set comes fifth, videoController precedes videoState, and overlayFormat is last.
     */
    @Override
    public final zzcvw f() {
        return new zzcvw(this.gatewayManagerProvider.get(),
                this.bridgeListProvider.get(),
                this.gatewayCoreProvider.get(),
                this.cacheManagerProvider.get(),
                this.appComponent.consentSetProvider.get(),
                this.videoControllerProvider.get(),
                this.videoStateProvider.get(),
                this.overlayProvider.get(),
                this.overlayFormatProvider.get());
    }

    @Override
    public final zzcvq g() {
        // Receives the same nine values in the same order as f and differs only in the type it
        // builds.
        return new zzcvq(this.gatewayManagerProvider.get(),
                this.bridgeListProvider.get(),
                this.gatewayCoreProvider.get(),
                this.cacheManagerProvider.get(),
                this.appComponent.consentSetProvider.get(),
                this.videoControllerProvider.get(),
                this.videoStateProvider.get(),
                this.overlayProvider.get(),
                this.overlayFormatProvider.get());
    }

    /**
     * Returns the value of the provider built from the thirteen inputs at the end of
     * initializeInternal.
     */
    @Override
    public final zzcij h() {
        return this.consentProvider.get();
    }

    @Override
    public final zzbur i() {
        return this.videoControllerProvider.get();
    }

    @Override
    public final zzcap j() {
        return this.reporterTaskProvider.get();
    }

    /**
     * Builds a new zzchu on every call. It assembles a zzbpg from config-derived values, event and
     * cache providers and a session object, and a zzbyg from a two-part set. Some values come from
     * static helpers applied directly to configHolder rather than from the matching provider
     * fields.
     */
    @Override
    public final zzchu k() {
        zzdlj dlj = zzbpy.a(this.configHolder);
        zzdkx dkx = zzbpw.a(this.configHolder);
        zzbto bto = this.eventProvider.get();
        zzbue bue = this.cacheManagerProvider.get();
        zzdiw diw = appComponent.sdkComponent.k;
        // zzbpw.a is invoked separately here and again for dkx2 rather than reusing dkx; the code
        // does not rely on the three results being the same object.
        zzdkx sessionDkx = zzbpw.a(this.configHolder);
        String sessionId = zzbpv.a(this.configHolder);
        // Pairs a fresh zzdkx with the string from zzbpv.a, both taken from configHolder.
        zzbsp sessionInfo = new zzbsp(sessionDkx, sessionId);
        zzbvi bvi = this.scheduledExecutorProvider.get();
        zzbpg bpg = new zzbpg(dlj, dkx, bto, bue, diw, sessionInfo, bvi);

        Context context = appComponent.contextProvider.get();
        // The adModule field, declared zzchv, is assigned to a zzbzw variable, which requires
        // zzchv to be a zzbzw subtype.
        zzbzw moduleHolder = this.adModule;
        zzbfq requestInfo = moduleHolder.b;

        zzcaz holder = moduleHolder.a;
        // requireNonNull throws NullPointerException with this message if the value is null;
        // requestInfo read on the line above is not checked.
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");

        // The builder is sized with 2; it receives one bulk set and one single entry below.
        zzdtm builder = zzdtn.t(2);
        // The set depends on the current meta value, so it is recomputed on every call of k; a
        // null result throws before anything is added.
        Set<zzbys<zzbyh>> set = this.adModule.b(this.metaProvider.get());
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(set);
        zzcbf cbf = this.gatewayHelperProvider.get();
        zzdvw dvw = zzbbi.f;
        // The single entry pairs the gateway helper with the static value zzbbi.f.
        builder.a(new zzbys<>(cbf, dvw));

        // The built zzdtn is the only input of the zzbyg passed into zzchu.
        zzdtn built = builder.e();
        zzbyg byg = new zzbyg(built);

        zzbtb btb = this.overlayFormatProvider.get();
        zzbui bui = this.appComponent.consentTaskProvider.get();
        zzbpx bpx = this.cacheSettingsProvider.get();
        zzdkx dkx2 = zzbpw.a(this.configHolder);
        // Taken from an application coreModule provider, the only value here not drawn from this
        // graph or from configHolder.
        zzdqm dqm = this.appComponent.coreModule.c0.get();

        // Ten arguments; their order must match the zzchu constructor, and several share types
        // with neighbours, so swapping two would still compile.
        return new zzchu(bpg, context, requestInfo, holder, byg, btb, bui, bpx, dkx2, dqm);
    }

    @Override
    public final zzbzc l() {
        return this.trackingProvider.get();
    }

    @Override
    public final zzcuu m() {
        return this.consentSettingsProvider.get();
    }

    /**
     * Builds a new zzcvn on every call with the ten values in the same order consentSettings
     * received their providers, including tracking, which f and g omit.
     */
    @Override
    public final zzcvn n() {
        return new zzcvn(this.gatewayManagerProvider.get(),
                this.bridgeListProvider.get(),
                this.gatewayCoreProvider.get(),
                this.cacheManagerProvider.get(),
                this.overlayFormatProvider.get(),
                this.appComponent.consentSetProvider.get(),
                this.videoStateProvider.get(),
                this.videoControllerProvider.get(),
                this.trackingProvider.get(),
                this.overlayProvider.get());
    }
}
