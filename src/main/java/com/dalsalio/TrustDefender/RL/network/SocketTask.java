/*
 * A Runnable that connects to host:port and sends one message; if the peer sends anything back, it
 * sends 15 NUL characters and reads once more before closing. The stream and close methods are
 * looked up by decoded names and invoked reflectively on the socket. An InvocationTargetException
 * is unwrapped to its cause, so an IOException from the target lands in the IOException handlers.
 * Other throwables reach the outer catch and are rethrown unchanged.
 */
package com.dalsalio.TrustDefender.RL.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketTask implements Runnable
{

  private final int timeoutMillis;
  private final String message;
  private final String host;
  private final int port;

  public static int connectTimeoutSeed = 33;
  public static int moduloDivisor = 2;
  public static int stepValue = 1;
  private final static String LOG_TAG = SafeLog.getTag(SocketTask.class);

  public SocketTask(String host, int port, String msgToSend, int timeoutMillis)
  {
    this.host = host;
    this.port = port;
    this.timeoutMillis = timeoutMillis;
    message = msgToSend;
  }

  public static int zeroConstant()
  {
    return 0;
  }

    public static int eightySixConstant()
    {
        return 86;
    }

  @Override
  public void run()
  {
    try
    {
      Socket socket = null;
      BufferedWriter writer = null;
      BufferedReader reader = null;

      try
      {
        socket = new Socket(host, port);
        // Only reads are bounded by timeoutMillis; the connect made by the Socket constructor is
        // not. A read that waits longer throws SocketTimeoutException, which the IOException
        // handler logs.
        socket.setSoTimeout(timeoutMillis);

        final Method getOutputStreamMethod = Class.forName
            (NameDecoder.decodeExtended("", (char) 115, (char) 52, (char) 1))
            .getMethod(NameDecoder.decodeExtended("", (char) 231, (char) 96, (char) 0));
        OutputStream out;
        try
        {
          out = (OutputStream) getOutputStreamMethod.invoke(socket);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        // PrintWriter records write failures in its error flag instead of throwing, so writes and
        // flushes through this writer raise no IOException.
        writer = new BufferedWriter(new PrintWriter(out));

        final Method getInputStreamMethod = Class.forName
            (NameDecoder.decode("", (char) 36, (char) 0))
            .getMethod(NameDecoder.decodeExtended("", (char) 81, (char) 153, (char) 1));
        InputStream in;
        try
        {
          in = (InputStream) getInputStreamMethod.invoke(socket);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        reader = new BufferedReader(new InputStreamReader(in));
        writer.write(message);
        writer.flush();
        // A reply was received: send 15 NUL characters and read once more
        if (reader.read() != -1) {
            for (int i = 0; i < 15; i++) {
                char[] temp = new char[1];
                temp[0] = '\0';
                writer.write(temp);
            }
            writer.flush();
            // The character read here is discarded. The call only waits, up to the read timeout,
            // for a second reply or for end of stream.
            reader.read();
        }
      }
      catch (UnknownHostException e)
      {
        final int seed = connectTimeoutSeed;
        if (seed * (stepValue + seed) % moduloDivisor != 0)
        {
          connectTimeoutSeed = 83;
          stepValue = eightySixConstant();
        }
        SafeLog.error(
            LOG_TAG, MessageDecoder.decode("", (char) 68, (char) 1), e);
      }
      catch (IOException e)
      {
        SafeLog.error(
            LOG_TAG, MessageDecoder.decode("", (char) 68, (char) 0), e);
      }
      finally
      {
        // Each resource is closed in its own try, so a failure closing one still lets the others
        // close. Only IOException is caught here; anything else goes to the outer catch.
        if (socket != null)
        {
          try {
            final Method getCloseMethod = Class.forName
                (NameDecoder.decode("", (char) 45, (char) 3))
                .getMethod(NameDecoder.decodeExtended("", (char) 136, (char) 162, (char) 3))
                ;
            try
            {
              getCloseMethod.invoke(socket);
            }
            catch (InvocationTargetException e)
            {
              throw e.getCause();
            }
          } catch(IOException e) {
            SafeLog.warn(
                LOG_TAG, MessageDecoder.decode("", (char) 245, (char) 3));
          }
        }
        if (writer != null)
        {
          try
          {
            writer.close();
          }
          catch (IOException e)
          {
            SafeLog.warn(
                LOG_TAG, MessageDecoder.decode("", (char) 48, (char) 0));
          }
        }
        if (reader != null)
        {
          try
          {
            reader.close();
          }
          catch (IOException e)
          {
            SafeLog.warn(
                LOG_TAG, MessageDecoder.decode("", (char) 150, (char) 4));
          }
        }
      }
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  // Throws any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable propagates as is. Returning
    // RuntimeException lets the caller write throw rethrow(t).
    throw (T) thrown;
  }
}
