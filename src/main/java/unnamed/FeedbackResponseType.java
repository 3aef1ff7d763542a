/*
 * Subclasses fastjson's TypeReference so the full generic type Response<String> survives erasure
 * during parsing.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.ixrolix.beehive.base.net.FeedbackParser;
import com.ixrolix.beehive.domain.Response;

public class FeedbackResponseType extends TypeReference<Response<String>>
{
	final FeedbackParser parser;

    public FeedbackResponseType(FeedbackParser feedbackparser)
    {
        parser = feedbackparser;
    }
}
