/*
 * Downloads the logged-in user's advertisement image into an app-private directory, stores the
 * advertisement through the DAO with its image pointing at the local file, and exposes reads,
 * counts and deletes of stored advertisements plus result reporting. syncAdvertisement takes the
 * first non-null server response and, when it carries results, hands them to
 * syncAdvertisementContent. That method downloads the image, writes it with
 * saveAdvertisementContent, then saves a copy of the advertisement whose image is the written
 * file's URI.
 */
package com.melrotro.viper.manager

import android.content.Context
import android.net.Uri
import android.support.annotation.VisibleForTesting
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.api.DownloadApi
import com.melrotro.viper.model.AdvertisementResult
import com.melrotro.viper.model.`object`.Advertisement
import com.melrotro.viper.model.store.UserStore
import com.melrotro.viper.model.store.dao.AdvertisementDao
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import okio.Okio
import retrofit2.Response
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Manager class that handles methods related to advertisements.
 * This includes fetching advertisements to a local file system and loading them from it.
 */
class AdvertisementManager @Inject constructor(
        private val api: ApiManager,
        private val downloadApi: DownloadApi,
        private val dao: AdvertisementDao
) {

    /**
     * Sync [Advertisement] from server.
     * If the user is logged out or no advertisement for given user is available it does nothing.
     *
     * @return [Completable] with nothing
     */
    fun syncAdvertisement(context: Context): Completable {
        val userStore = UserStore.getInstance()
        return when {
            // A logged-out user gets an immediately completing Completable and no server request
            // is made.
            userStore.isUserLoggedOut -> Completable.complete()
            else -> {
                val user = userStore.get()
                // Only the first emission is used; a null response or one without results
                // completes without downloading anything.
                api.syncAdvertisement(user.id)
                        .take(1)
                        .filter { it != null }
                        .flatMapCompletable { response ->
                            when {
                                response.results != null -> syncAdvertisementContent(context, response.results)
                                else -> Completable.complete()
                            }
                        }
                        .toCompletable()
            }
        }
    }

    private fun syncAdvertisementContent(context: Context, advertisement: Advertisement): Completable {
        // getDir creates the directory when it is missing, so the exists check below only fails
        // when creation failed.
        val advertisementDir = context.getDir(ADVERTISEMENT_CONTENT_DIR, Context.MODE_PRIVATE)

        return when {
            advertisementDir.exists() -> {
                // The last path segment of the image URL becomes the local file name, e.g. a URL
                // ending in "/img/banner.png" gives "banner.png".
                val uri = Uri.parse(advertisement.image)
                when {
                    // Unsuccessful HTTP responses are filtered out, so the chain then completes
                    // without writing a file or saving the advertisement.
                    uri.lastPathSegment != null -> Observable.just(advertisement.image)
                            .flatMap { downloadApi.downloadFile(it.toString()).toObservable() }
                            .filter { it.isSuccessful }
                            .flatMap { response -> saveAdvertisementContent(advertisementDir, uri.lastPathSegment, response) }
                            .flatMapCompletable { file -> saveAdvertisement(advertisement.copy(image = Uri.fromFile(file).toString())) }
                            .toCompletable()
                    else -> Completable.error(IOException("Could not create parse Advertisement file name"))
                }

            }
            else -> Completable.error(IOException("Could not create Advertisement directory"))
        }
    }

    @VisibleForTesting
    internal fun saveAdvertisementContent(advertisementDir: File, fileName: String, response: Response<ResponseBody>): Observable<File> =
            Observable.fromCallable {
                val file = File(advertisementDir, fileName)
                // The trailing separator stops a sibling such as "advertisements2" from passing
                // the prefix test; a name like "../x" resolves outside the directory and throws.
                val dirPath = advertisementDir.canonicalPath + File.separator
                if (!file.canonicalPath.startsWith(dirPath)) {
                    throw IOException("Advertisement file name is outside of the Advertisement directory")
                }
                // An existing file is reused, and Okio.sink opens it without append, so earlier
                // content is replaced.
                if (!file.exists()) {
                    val createdFile = file.createNewFile()
                    if (createdFile.not()) {
                        throw IOException("Could not create Advertisement file")
                    }
                }

                val sink = Okio.buffer(Okio.sink(file))
                val source = response.body()?.source()
                // use closes both the response source and the file sink, even when writeAll
                // throws.
                source.use { input ->
                    sink.use { output ->
                        output.writeAll(input!!)
                    }
                }
                // The written file is emitted so the caller can store its file URI in the
                // advertisement.
                file
            }

    /**
     * The DAO save runs only when the returned Completable is subscribed.
     */
    @VisibleForTesting
    private fun saveAdvertisement(advertisement: Advertisement): Completable = Completable.fromAction { dao.save(advertisement) }

    /**
     * Returns [Single] that emits true if Advertisement exists in db and false if not.
     */
    fun hasAdvertisement(): Single<Boolean> = Single.fromCallable { dao.count() > 0 }

    /**
     * Loads an [Advertisement] from db
     */
    fun loadAdvertisement(): Observable<Advertisement> = Observable.fromCallable { dao.load() }

    /**
     * Deletes the [Advertisement] with the given campaign target id from db
     */
    fun dismissAdvertisement(campaignTargetId: Long): Completable = Completable.fromAction { dao.delete(campaignTargetId) }

    /**
     * Sends [AdvertisementResult] to the server.
     *
     * @return [Completable] of the request
     */
    fun advertisementResult(result: AdvertisementResult): Completable =
            api.advertisementResult(result)

    companion object {
        // The name given to getDir for the advertisement content directory; exposed for tests.
        @VisibleForTesting
        const val ADVERTISEMENT_CONTENT_DIR = "advertisements"
    }
}
