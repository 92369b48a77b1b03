/*
 * Builds a list of MapeoNote objects, one for each element among the given nodes, storing the text
 * of those named Note.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNote;

public class Note {
    public static List<MapeoNote> mapear(NodeList nodeList) {

        List<MapeoNote> listaMapeoNote = new ArrayList<MapeoNote>();

        for (int j = 0; j < nodeList.getLength(); j++) {
            MapeoNote note = new MapeoNote();
            Node node1 = nodeList.item(j);

            if (StringUtils.isBlank(node1.getLocalName())) {
                continue;
            }

            if (node1.getLocalName().equalsIgnoreCase("Note")) {
                note.setNote(node1.getTextContent());
            }
            // An entry is appended for every element, not only Note elements. For example,
            // children Note, Other, Note give three entries, the second with no note set.
            listaMapeoNote.add(note);
        }

        return listaMapeoNote;
    }
}
