/*
 * Holds restrictive-parameter rules parsed from the fetched app settings and answers which rule
 * value applies to an event parameter. loadRestrictiveRules parses the settings JSON and rebuilds
 * the rule list and the set of event names that carry a process flag. getMatchedRuleType scans a
 * copy of the rules for a rule with the same event name and parameter name. Both return early
 * while ErrorReporter reports this object as crashing. Failures are logged or passed to
 * ErrorReporter instead of being thrown.
 */
package app.events

import android.util.Log
import com.facebook.FacebookSdk
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

internal object RestrictiveRules {
    class RuleEntry(
        var eventName: String,
        var restrictiveParams: HashMap<String, String>,
    )

    private val processEventNames = CopyOnWriteArraySet<String>()

    private val rules = ArrayList<RuleEntry>()

    var isLoaded: Boolean = false

    private val TAG: String? = RestrictiveRules::class.java.canonicalName

    fun loadRestrictiveRules() {
        if (ErrorReporter.isCrashing(this)) {
            return
        }

        try {
            val applicationId = FacebookSdk.getApplicationId()
            val queryAppSettings = FetchedSettingsManager.querySettings(
                applicationId,
                false,
            )
            // Missing settings return before the clear below, so any rules loaded earlier stay in
            // place.
            if ((queryAppSettings == null)) {
                return
            }
            val restrictiveRules = queryAppSettings.restrictiveRules
            // Null or empty rule text also keeps the previous rules.
            if (restrictiveRules.isNullOrEmpty()) {
                return
            }

            val restrictiveRulesJSON = JSONObject(restrictiveRules)
            // Both collections are cleared only after the JSON has parsed, so malformed text
            // leaves the old rules intact.
            rules.clear()
            processEventNames.clear()
            val iter = restrictiveRulesJSON.keys()
            while (iter.hasNext()) {
                val key = iter.next()!!
                // optJSONObject returns null for a value that is not an object, and that key
                // is skipped.
                val ruleJSON: JSONObject? = restrictiveRulesJSON.optJSONObject(key)
                if ((ruleJSON == null)) {
                    continue
                }
                val params =
                    ruleJSON.optJSONObject("restrictive_param")
                val rule =
                    RuleEntry(
                        key,
                        HashMap(),
                    )
                // A rule is stored only when "restrictive_param" is an object. With {"evt":
                // {"process_event_name": 1}}, "evt" is added to processEventNames but no rule is
                // added.
                if ((params != null)) {
                    rule.restrictiveParams =
                        DailyShareOverLambda.jsonToStringMap(
                            params,
                        )
                    rules.add(rule)
                }
                // has() only checks that the key is present, so any value, even false, marks the
                // event.
                if (ruleJSON.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            Log.w(
                TAG,
                "loadRestrictiveRules failed",
                e,
            )
        } catch (error: Throwable) {
            // Reached only for throwables that are not Exceptions. Exceptions are caught by the
            // handler above and logged.
            ErrorReporter.handleThrowable(
                this,
                error,
            )
        }
    }

    fun getMatchedRuleType(
        eventName: String,
        paramName: String,
    ): String? {
        if (ErrorReporter.isCrashing(this)) {
            return null
        }
        try {
            try {
                // iterate over a snapshot of the rules
                val localRules = ArrayList(rules)

                // The rule's stored value is returned. For a rule "evt" with {"p": "x"}, ("evt",
                // "p") gives "x" and ("evt", "q") gives null.
                for (rule in localRules) {
                    if ((eventName != rule.eventName)) {
                        continue
                    }
                    for (restrictiveParamKey in rule.restrictiveParams.keys) {
                        if ((paramName == restrictiveParamKey)) {
                            return rule.restrictiveParams[restrictiveParamKey]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "getMatchedRuleType failed",
                    e,
                )
            }
        } catch (error: Throwable) {
            ErrorReporter.handleThrowable(
                this,
                error,
            )
            return null
        }
        return null
    }
}
