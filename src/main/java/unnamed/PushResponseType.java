/*
 * TypeReference subclass carrying Response<Push>, letting fastjson parse into the nested Push type
 * despite erasure.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.ixrolix.beehive.base.net.PushParser;
import com.ixrolix.beehive.domain.Push;
import com.ixrolix.beehive.domain.Response;

public class PushResponseType extends TypeReference<Response<Push>>
{
	final PushParser parser;

    public PushResponseType(PushParser pushparser)
    {
        parser = pushparser;
    }
}
