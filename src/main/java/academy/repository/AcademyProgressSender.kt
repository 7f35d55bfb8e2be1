package academy.repository

/**
 * Stores the academy progress the page reports; AcademyProgressUploader serves it. (The .java file
 * beside it declares the same interface in its compiled form and stays out of the build.)
 */
interface AcademyProgressSender {
    suspend fun sendAcademyProgress(data: Map<String, Any?>): Boolean
}
