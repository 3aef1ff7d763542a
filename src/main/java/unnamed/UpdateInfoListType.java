/*
 * Keeps the generic type List<UpdateInfo> for fastjson by subclassing TypeReference, so parsing
 * yields UpdateInfo elements.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.ixrolix.beehive.base.net.UpdateInfoParser;
import com.ixrolix.beehive.domain.UpdateInfo;

import java.util.List;

public class UpdateInfoListType extends TypeReference<List<UpdateInfo>>
{
	final UpdateInfoParser parser;

    public UpdateInfoListType(UpdateInfoParser updateinfoparser)
    {
        parser = updateinfoparser;
    }
}
