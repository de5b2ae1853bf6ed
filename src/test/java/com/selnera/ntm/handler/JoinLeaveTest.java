/*
 * Runs the launcher's main with "ntm test" then "stop" on standard input and captures standard
 * output. Lines starting with "[" are dropped, leaving the join line, the command reply and the
 * leave line in that order.
 */
package com.selnera.ntm.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The program as a user starts it: a typed command, then stop. */
class JoinLeaveTest {

    @Test
    void joinLineOnStartAndLeaveLineOnStop() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream("ntm test\nstop\n".getBytes()));
        System.setOut(new PrintStream(console, true));
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        List<String> lines = console.toString().lines().filter(l -> !l.startsWith("[")).toList();
        assertEquals(List.of("Player joined with HBM NTM Neo!", "HBM NTM Neo Test Command - Working!", "Player left with HBM NTM Neo!"), lines);
    }
}
