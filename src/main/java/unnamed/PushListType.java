/*
 * Keeps the generic type List<Push> for fastjson by subclassing TypeReference, so parsing yields
 * Push elements.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.ixrolix.beehive.base.net.PushParser;
import com.ixrolix.beehive.domain.Push;

import java.util.List;

public class PushListType extends TypeReference<List<Push>>
{
	final PushParser parser;
    public PushListType(PushParser pushparser)
    {
        parser = pushparser;
    }
}
