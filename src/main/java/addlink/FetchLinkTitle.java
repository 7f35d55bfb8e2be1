/*
 * Coroutine body that downloads a page with jsoup and publishes its title to the view model's
 * state. If the connection or the fetch fails, it posts a TitleState holding null. A page with no
 * title element gives an empty string. Otherwise it posts the first title's text with whitespace
 * collapsed and ends trimmed. Results go out through postValue, so observers get them on the main
 * thread.
 */
package addlink;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.addlink.AddLinkViewModel$getLinkTitle$1", f = "AddLinkViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchLinkTitle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final AddLinkViewModel viewModel;

    // Arity 2 matches the invoke signature, which takes a scope and a continuation.
    public FetchLinkTitle(String str, AddLinkViewModel viewModel, Continuation<? super FetchLinkTitle> continuation) {
        super(2, (Continuation) continuation);
        this.$url = str;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance that carries the same url and view model.
        return (Continuation<Unit>) (Continuation) new FetchLinkTitle(this.$url, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchLinkTitle) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableLiveData<LinkTitleState> e = this.viewModel.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before the body starts.
        ResultKt.throwOnFailure(obj);
        String str = "";
        Element titleElement = null;
        Connection connection;
        try {
            // Jsoup.connect throws on a malformed url; that case is reported as a null title
            // instead of being thrown.
            connection = Jsoup.connect(this.$url);
        } catch (Exception unused) {
            e.postValue(new LinkTitleState.TitleState(null));
            return Unit.INSTANCE;
        }
        Document document;
        try {
            // Network, HTTP status and parse errors all land here and are reported just as a bad
            // url is.
            document = connection.get();
        } catch (Exception unused) {
            e.postValue(new LinkTitleState.TitleState(null));
            return Unit.INSTANCE;
        }
        // Collect the first <title> element of the fetched page
        Validate.notEmpty("title");
        // Works like a tag selector: the tag name is normalised and the matching elements are
        // collected in document order, so index 0 is the first title.
        String tagName = Normalizer.normalize("title");
        Evaluator.Tag evaluator = new Evaluator.Tag(tagName);
        Elements elements = Collector.collect(evaluator, document);
        if (!elements.isEmpty()) {
            titleElement = elements.get(0);
        }
        if (titleElement != null) {
            String titleText = titleElement.text();
            StringBuilder sb = StringUtil.borrowBuilder();
            // Runs of whitespace become single spaces, and trim then removes the ends; for example
            // "  My\n  Page " becomes " My Page " and then "My Page".
            StringUtil.appendNormalisedWhitespace(sb, titleText, false);
            str = StringUtil.releaseBuilder(sb).trim();
        }
        // An empty string means the page loaded but had no title, which observers can tell apart
        // from the null posted on failure.
        e.postValue(new LinkTitleState.TitleState(str));
        return Unit.INSTANCE;
    }
}
