package app.svgparse;

import com.caverock.androidsvg.OooOO0_2;

import org.xml.sax.Attributes;

public final class AttributeParser {
    public static int parseAttributeOrdinal(Attributes attributes, int index)
    {
        return OooOO0_2.OooOO0O_2.OooO00o(attributes.getLocalName(index)).ordinal();
    }
}
