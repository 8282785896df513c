/*
 * A plain stand-in for the game's server, not the server itself: it holds no game rules and no
 * game data. It listens on one port of this machine, frames packets as the client's MessageReader
 * reads them (type byte, unsigned 16-bit length, payload) and, once it has sent the -27 key table,
 * runs both directions through the same stream cipher as the client's GameConnection. It prints
 * every packet the client sends and sends what a script file, then standard input, tells it to.
 *
 * Run: java stubs/StubServer.java PORT [SCRIPT]
 *
 * One line a packet: the type, then typed fields: b:byte s:short i:int l:long z:boolean u:"UTF
 * string". "wait TYPE" waits for the client's next packet of that type. # starts a comment.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class StubServer {
    private static final BlockingQueue<Byte> received = new LinkedBlockingQueue<>();
    private static DataOutputStream out;
    private static byte[] key;
    private static int readIndex;
    private static int writeIndex;

    public static void main(String[] args) throws Exception {
        List<String> script = args.length > 1 ? Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8) : List.of();
        BlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread stdin = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null;) {
                    console.put(line);
                }
            } catch (Exception e) {
            }
        });
        stdin.setDaemon(true);
        stdin.start();
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on " + server.getLocalPort());
            while (true) {
                Socket client = server.accept();
                System.out.println("client connected");
                serve(client, script, console);
            }
        }
    }

    private static void serve(Socket client, List<String> script, BlockingQueue<String> console) throws Exception {
        key = null;
        readIndex = writeIndex = 0;
        received.clear();
        out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
        DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
        Thread reader = new Thread(() -> read(in));
        reader.setDaemon(true);
        reader.start();
        for (String line : script) {
            run(line);
        }
        while (reader.isAlive()) {
            String line = console.poll(200, TimeUnit.MILLISECONDS);
            if (line != null) {
                run(line);
            }
        }
        client.close();
        System.out.println("client gone");
    }

    private static void read(DataInputStream in) {
        try {
            while (true) {
                byte type = decrypt(in.readByte());
                int length = (decrypt(in.readByte()) & 0xff) << 8 | decrypt(in.readByte()) & 0xff;
                byte[] data = new byte[length];
                in.readFully(data);
                StringBuilder text = new StringBuilder("<< " + type + " [" + length + "]");
                for (int i = 0; i < length; i++) {
                    data[i] = decrypt(data[i]);
                    text.append(String.format(" %02x", data[i]));
                }
                System.out.println(text);
                received.put(type);
            }
        } catch (Exception e) {
        }
    }

    private static void run(String line) throws Exception {
        List<String> tokens = tokens(line);
        if (tokens.isEmpty()) {
            return;
        }
        if (tokens.get(0).equals("wait")) {
            byte type = Byte.parseByte(tokens.get(1));
            while (received.take() != type) {
            }
            return;
        }
        byte type = Byte.parseByte(tokens.get(0));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream payload = new DataOutputStream(bytes);
        for (String token : tokens.subList(1, tokens.size())) {
            String value = token.substring(2);
            switch (token.charAt(0)) {
                case 'b' -> payload.writeByte(Integer.parseInt(value));
                case 's' -> payload.writeShort(Integer.parseInt(value));
                case 'i' -> payload.writeInt(Integer.parseInt(value));
                case 'l' -> payload.writeLong(Long.parseLong(value));
                case 'z' -> payload.writeBoolean(Boolean.parseBoolean(value));
                case 'u' -> payload.writeUTF(value.replace("\\n", "\n"));
                default -> throw new IllegalArgumentException(token);
            }
        }
        byte[] data = bytes.toByteArray();
        synchronized (StubServer.class) {
            out.writeByte(encrypt(type));
            out.writeByte(encrypt((byte) (data.length >> 8)));
            out.writeByte(encrypt((byte) data.length));
            for (byte b : data) {
                out.writeByte(encrypt(b));
            }
            out.flush();
            if (type == -27) {
                // the key table goes out in the clear; its bytes are chained as the client chains them
                key = Arrays.copyOfRange(data, 1, 1 + data[0]);
                for (int i = 0; i < key.length - 1; i++) {
                    key[i + 1] ^= key[i];
                }
            }
        }
        System.out.println(">> " + line.trim());
    }

    private static byte encrypt(byte b) {
        if (key == null) {
            return b;
        }
        b ^= key[writeIndex++];
        writeIndex %= key.length;
        return b;
    }

    private static byte decrypt(byte b) {
        if (key == null) {
            return b;
        }
        b ^= key[readIndex++];
        readIndex %= key.length;
        return b;
    }

    /** Splits on spaces outside double quotes; a quoted field loses its quotes; # ends the line. */
    private static List<String> tokens(String line) {
        List<String> tokens = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == '#' && !quoted) {
                break;
            } else if (c == ' ' && !quoted) {
                if (token.length() > 0) {
                    tokens.add(token.toString());
                    token.setLength(0);
                }
            } else {
                token.append(c);
            }
        }
        if (token.length() > 0) {
            tokens.add(token.toString());
        }
        return tokens;
    }
}
