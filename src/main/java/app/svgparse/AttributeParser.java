package app.svgparse;

import com.caverock.androidsvg.SvgAttributes;

import org.xml.sax.Attributes;

public final class AttributeParser {
    public static int parseAttributeOrdinal(Attributes attributes, int index)
    {
        return SvgAttributes.fromString(attributes.getLocalName(index)).ordinal();
    }
}
