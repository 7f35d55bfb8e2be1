/*
 * Sets up the CustomerIO SDK with an in-app messaging module and a push module, and also acts as
 * the push callback that logs received and opened analytics events. initialize reads the API key
 * and site ID from the label source and builds the module list. It then creates or reuses the
 * single SdkInstance under its lock, puts that instance and the modules into the shared module
 * map, and initializes every entry in that map.
 */
package app.init

import analytics2.AnalyticsHelper
import android.app.Application
import app.analytics2.PopupDeliveryEvent
import callbacks.NotificationCallback
import com.segment.analytics.kotlin.core.Analytics
import component.AndroidComponents
import component.ComponentContext
import diagnostics.Loggers
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messagingpush.activity.NotificationClickReceiverActivity
import labels.LabelSource
import modules.ModuleEntry
import notifications.ContentRepositoryImpl
import payloads.PushPayload
import pipeline.PipelineModuleConfig
import pushmodule.MessagingModuleConfig
import pushmodule.PushModule
import region.Region
import sdk.SdkInstance

class CustomerIOSdkInitializer(
    val application: Application,
    val inAppListener: InAppEventListener,
    val environmentProvider: LabelSource
) : Initializer, NotificationCallback {

    /**
     * Lets the default handling run first, then records a received event with the delivery ID and
     * no message ID.
     */
    override fun onPushReceived(payload: PushPayload, builder: ContentRepositoryImpl) {
        super.onPushReceived(payload, builder)
        AnalyticsHelper.logAnalyticsEvent(
            PopupDeliveryEvent(
                name = "app_customerio_push_received",
                deliveryId = payload.deliveryId,
                messageId = null
            ),
            shouldLog = true
        )
    }

    /**
     * Records the open event before delegating to the default handling, which is the reverse of
     * the order in onPushReceived.
     */
    override fun onPushOpened(payload: PushPayload, context: NotificationClickReceiverActivity) {
        AnalyticsHelper.logAnalyticsEvent(
            PopupDeliveryEvent(
                name = "app_customerio_push_open",
                deliveryId = payload.deliveryId,
                messageId = null
            ),
            shouldLog = true
        )
        super.onPushOpened(payload, context)
    }

    override fun initialize() {
        // The title serves as the CDP API key and the description as the site ID, which feeds both
        // the in-app and the pipeline configs.
        val cdpApiKey = environmentProvider.title
        val siteId = environmentProvider.description

        val component = ComponentContext
        val androidComponent = AndroidComponents.create(component, application)
        val modules = ArrayList<ModuleEntry>()
        val logHelper = Loggers.from(component)
        val inAppConfig = MessagingInAppModuleConfig.Builder(siteId, Region.Default)
            .setEventListener(inAppListener)
            .build()
        modules.add(ModuleMessagingInApp(inAppConfig))
        modules.add(PushModule(MessagingModuleConfig(this)))

        // Entries already in this shared map are also initialized by the loop below.
        val registeredModules = ComponentContext.modules
        component.tracker().start()
        logHelper.logger.debug("Creating new instance of CustomerIO SDK version: 4.6.1...", "Init")
        val pipelineConfig = PipelineModuleConfig(cdpApiKey, emptyList(), siteId)

        // Only one SDK instance is created; later calls keep the existing one.
        val instance = synchronized(SdkInstance.lock) {
            val initLogger = Loggers.from(component)
            // An existing instance is reused and the error is only logged, not thrown, so this
            // call's pipelineConfig goes unused.
            val existing = SdkInstance.instance
            if (existing != null) {
                initLogger.logger.error(
                    "CustomerIO instance is already initialized, skipping the initialization",
                    "Init",
                    IllegalStateException("CustomerIO SDK already initialized")
                )
                existing
            } else {
                // An override wins over the singleton, and as? gives null for a missing entry;
                // with no factory, analytics is null.
                val factory = component.overrides["AnalyticsFactory"] as? (PipelineModuleConfig) -> Analytics
                    ?: component.singletons["AnalyticsFactory"] as? (PipelineModuleConfig) -> Analytics
                val analytics = factory?.invoke(pipelineConfig)
                val created = SdkInstance(androidComponent, pipelineConfig, analytics)
                SdkInstance.instance = created
                created
            }
        }

        registeredModules["DataPipelines"] = instance
        // Keyed by name, so a module replaces any entry with the same name, and among new modules
        // sharing a name only the last is kept.
        registeredModules.putAll(modules.associateBy { it.moduleName })
        for (entry in registeredModules) {
            val module = entry.value
            logHelper.logger.debug(
                "Initializing SDK module " + module.moduleName + " with config: " + module.moduleConfig + "...",
                "Init"
            )
            // No exception is caught here, so a failing module stops the loop and the final ready
            // message is not logged.
            module.initialize()
            logHelper.logger.info("CustomerIO " + module.moduleName + " module is initialized and ready to use", "Init")
        }
        logHelper.logger.info("CustomerIO SDK is initialized and ready to use", "Init")
    }
}
