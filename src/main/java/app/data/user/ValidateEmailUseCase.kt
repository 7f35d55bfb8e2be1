/*
 * Decides whether an email is acceptable through checks that stop at the first decision. The local
 * email check and the optional format rule can reject it. A frequent-domain or top-level-domain
 * match accepts it. Only otherwise is the backend asked, on the given dispatcher.
 */
package app.data.user

import app.video.LinkDetector
import app.video.isEmailAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ValidateEmailUseCase(
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun validateEmail(email: String, strictMode: Boolean): Boolean {
        val loweredEmail = email.lowercase()
        if (!isEmailAddress(loweredEmail)) {
            Timber.tag("ValidateEmailUseCase")
            Timber.d("Email [$email] is invalid by regex")
            return false
        }

        val emailValidationRules = userRepository.getEmailValidationRules()
        // If the rules or their format are null, this check is skipped. matches requires the whole
        // lowercased address to fit the pattern.
        if (emailValidationRules != null && emailValidationRules.format != null && !Regex(emailValidationRules.format).matches(loweredEmail)) {
            Timber.tag("ValidateEmailUseCase")
            Timber.d("Email [$email] is invalid by regex")
            return false
        }

        val domainName = email.lowercase()
        val frequentDomains = userRepository.getEmailValidationRules()?.frequentDomains
        val validByFrequentDomain = frequentDomains != null
                && frequentDomains.isNotEmpty()
                && frequentDomains.any { ("@" + domainName.substringAfterLast('@')).contains(it) }

        if (validByFrequentDomain) {
            Timber.tag("ValidateEmailUseCase")
            Timber.d("Email [$email] is valid by frequent domains")
            return true
        }

        // Top level domains are only checked when frequent domains are configured
        val topLevelDomains = userRepository.getEmailValidationRules()?.topLevelDomains
        // The first match of EMAIL_DOMAIN_REGEX in the whole lowercased address must equal a list
        // entry exactly.
        val tldDomain = LinkDetector.EMAIL_DOMAIN_REGEX.find(domainName)?.value
        val validByTldDomains = frequentDomains != null
                && tldDomain != null
                && topLevelDomains != null
                && topLevelDomains.isNotEmpty()
                && topLevelDomains.contains(tldDomain)

        if (validByTldDomains) {
            Timber.tag("ValidateEmailUseCase")
            Timber.d("Email [$email] is valid by frequent domains")
            return true
        }

        // The backend receives the address in its original case, and the result counts as valid
        // only if the returned collection contains that exact string.
        return withContext(dispatcher) {
            val emails = listOf(email)
            val validationResult = userRepository.validateEmails(emails, strictMode)
            val isValid = validationResult.contains(email)

            Timber.tag("ValidateEmailUseCase")
            Timber.d("Email [$email] is valid by backend: $isValid")
            isValid
        }
    }
}
