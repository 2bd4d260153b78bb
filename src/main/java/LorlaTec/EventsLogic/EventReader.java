/*
 * Reads event lines from a file and turns each non-blank line into an event, which is handed to
 * the mod's event queue. Reading can empty the file afterwards so the same lines are not read
 * twice, and a missing file is created empty.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EventReader {
    public static final EventReader instance = new EventReader();

    // creates the file if it is missing; clears it after reading when asked
    public List<String> readFileInList(String filePath, boolean isNeedClear) {
        // This empty list is returned when the file was missing or an I/O error happened, so
        // callers never get null.
        List<String> lines = Collections.emptyList();
        try {
            Path path = Paths.get(filePath);
            boolean isExist = Files.exists(path);
            if (isExist) {
                lines = Files.readAllLines(path, StandardCharsets.UTF_8);
                if (isNeedClear && lines.size() != 0) {
                    // Opening a PrintWriter on the path truncates the file to zero length; this
                    // step is skipped when the file is already empty.
                    PrintWriter writer = new PrintWriter(filePath);
                    writer.close();
                }
            } else {
                 Files.createFile(path);
            }
        } 
        catch (IOException e) {
           GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner read error: ", e);
        }
        return lines;
    }
    
    public boolean readEvent(String filePath, boolean isNeedClear) {
        List<String> list = readFileInList(filePath, isNeedClear);
        Iterator<String> itr = list.iterator();
        
        List<EventDataFromApp> eventsList = new ArrayList<EventDataFromApp>();
        while(itr.hasNext()) {
            try {
                String line = itr.next();
                // A blank line is skipped, and the lines after it are still processed.
                if (line == null || line.trim().isEmpty())
                    continue;
                // The parser catches its own errors, so a malformed non-blank line still adds an
                // event, with some fields left empty.
                eventsList.add(new EventDataFromApp(line));
            } catch (Exception e) {
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner readEvent: ", e);
                e.printStackTrace();
            }
        }
        
        // Returns true only when at least one event was queued.
        if (eventsList.size() > 0) {
            GarlaToCmdRunnerMod.addEvents(eventsList);
            return true;
        }
            
        return false;
    }
}
